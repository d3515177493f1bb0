/*
 * Builds one shared Json instance, created lazily on the first getJson call. Its serializers
 * module registers polymorphic subclasses for eleven base types, and for five of them a fallback
 * deserializer as well. configureJson applies settings to the builder and writes every
 * PolymorphicModuleBuilder into one SerializersModuleBuilder, whose result is passed back through
 * the builder's k. The default functions supply the fallbacks, and each ignores the discriminator
 * value it receives. isJsonNull and isNotJsonNull treat a Kotlin null and a JSON null literal
 * alike.
 */
package unnamed

/**
 * by lazy synchronizes by default, so configuration runs once even when the first calls are
 * concurrent, and every later call gets the same instance.
 */
private val jsonInstance: Json by lazy { createJson() }

private fun createJson(): Json {
    return Json {
        configureJson(this)
    }
}

private fun configureJson(builder: JsonBuilder) {
    with(builder) {
        h(true)
        i(true)
        e(true)

        // Collects the registrations of all the builders below; the forEach writes each builder
        // into it before the module is read at the end.
        val attrsBuilder = SerializersModuleBuilder()
        arrayOf(
            PolymorphicModuleBuilder(Layer::class, null).apply {
                // On decode, each subclass is matched by its serializer's serial name, which is
                // the discriminator value found in the JSON.
                subclass(ConnectPacket2::class, ConnectPacket2.serializer())
                subclass(DisconnectPacket::class, DisconnectPacket.serializer())
                subclass(PingPacket::class, PingPacket.serializer())
                subclass(ContainerLayer::class, ContainerLayer.serializer())
                subclass(SubscribePacket4::class, SubscribePacket4.serializer())
                subclass(UnsubscribePacket::class, UnsubscribePacket.serializer())
                // Used when a Layer's discriminator is missing or names no registered subclass;
                // without a fallback, such input raises a SerializationException.
                defaultDeserializer({
                    defaultLayerDeserializer(it)
                })
            },
            PolymorphicModuleBuilder(AckPacket::class, null).apply {
                subclass(ImageAsset::class, ImageAsset.serializer())
                subclass(
                    PrecompositionAsset::class,
                    PrecompositionAsset.serializer()
                )
                defaultDeserializer({
                    defaultAckPacketDeserializer(it)
                })
            },
            PolymorphicModuleBuilder(Shape2::class, null).apply {
                subclass(SessionState::class, SessionState.serializer())
                subclass(WillMessage::class, WillMessage.serializer())
                subclass(TopicFilter::class, TopicFilter.serializer())
                subclass(RetainFlag::class, RetainFlag.serializer())
                subclass(KeepAlive::class, KeepAlive.serializer())
                subclass(PathOperationNode::class, PathOperationNode.serializer())
                subclass(ShapeLayer::class, ShapeLayer.serializer())
                subclass(UserProperty::class, UserProperty.serializer())
                subclass(ReasonCode2::class, ReasonCode2.serializer())
                subclass(ServerReference::class, ServerReference.serializer())
                subclass(MatchRule::class, MatchRule.serializer())
                subclass(StrokeShape::class, StrokeShape.serializer())
                subclass(SubscriptionId::class, SubscriptionId.serializer())
                subclass(PathContent::class, PathContent.serializer())
                defaultDeserializer({
                    defaultShapeDeserializer(it)
                })
            },
            PolymorphicModuleBuilder(AuthBase::class, null).apply {
                subclass(AuthStart::class, AuthStart.serializer())
                subclass(AuthContinue::class, AuthContinue.serializer())
                subclass(ColorFilterEffect::class, ColorFilterEffect.serializer())
                subclass(ValueFilter::class, ValueFilter.serializer())
                defaultDeserializer({
                    defaultAuthDeserializer(it)
                })
            },
            PolymorphicModuleBuilder(ExpressionHolder::class, null).apply {
                subclass(
                    ExpressionHolder.ContentType2::class,
                    ExpressionHolder.ContentType2.serializer()
                )
                subclass(
                    ExpressionHolder.ResponseTopic::class,
                    ExpressionHolder.ResponseTopic.serializer()
                )
                subclass(
                    ExpressionHolder.CorrelationData::class,
                    ExpressionHolder.CorrelationData.serializer()
                )
                subclass(
                    ExpressionHolder.MessageExpiry::class,
                    ExpressionHolder.MessageExpiry.serializer()
                )
                subclass(
                    ExpressionHolder.SubscriptionIdentifier::class,
                    ExpressionHolder.SubscriptionIdentifier.serializer()
                )
                subclass(
                    ExpressionHolder.SharedSubscription::class,
                    ExpressionHolder.SharedSubscription.serializer()
                )
                subclass(
                    ExpressionHolder.TopicAliasMaximum::class,
                    ExpressionHolder.TopicAliasMaximum.serializer()
                )
                defaultDeserializer({
                    defaultExpressionDeserializer(it)
                })
            },
            PolymorphicModuleBuilder(ColorValue::class, null).apply {
                subclass(
                    ColorValue.FailureReason::class,
                    ColorValue.FailureReason.serializer()
                )
                subclass(
                    ColorValue.SuccessReason::class,
                    ColorValue.SuccessReason.serializer()
                )
                subclass(
                    ColorValue.PartialReason::class,
                    ColorValue.PartialReason.serializer()
                )
            },
            PolymorphicModuleBuilder(Outcome::class, null).apply {
                subclass(
                    Outcome.FailureOutcome::class,
                    Outcome.FailureOutcome.serializer()
                )
                subclass(
                    Outcome.SuccessOutcome::class,
                    Outcome.SuccessOutcome.serializer()
                )
                subclass(
                    Outcome.PartialOutcome::class,
                    Outcome.PartialOutcome.serializer()
                )
            },
            PolymorphicModuleBuilder(AnimatedShape::class, null).apply {
                subclass(
                    AnimatedShape.ClosedStatus::class,
                    AnimatedShape.ClosedStatus.serializer()
                )
                subclass(
                    AnimatedShape.ActiveStatus::class,
                    AnimatedShape.ActiveStatus.serializer()
                )
                subclass(
                    AnimatedShape.PendingStatus::class,
                    AnimatedShape.PendingStatus.serializer()
                )
            },
            PolymorphicModuleBuilder(Opacity::class, null).apply {
                subclass(Opacity.HighSeverity::class, Opacity.HighSeverity.serializer())
                subclass(Opacity.LowSeverity::class, Opacity.LowSeverity.serializer())
                subclass(
                    Opacity.MediumSeverity::class,
                    Opacity.MediumSeverity.serializer()
                )
            },
            PolymorphicModuleBuilder(Priority::class, null).apply {
                subclass(Priority.HighPriority::class, Priority.HighPriority.serializer())
                subclass(Priority.LowPriority::class, Priority.LowPriority.serializer())
                subclass(
                    Priority.CriticalPriority::class,
                    Priority.CriticalPriority.serializer()
                )
                subclass(
                    Priority.MediumPriority::class,
                    Priority.MediumPriority.serializer()
                )
            },
            PolymorphicModuleBuilder(Direction::class, null).apply {
                subclass(
                    Direction.OutboundDirection::class,
                    Direction.OutboundDirection.serializer()
                )
                subclass(
                    Direction.InboundDirection::class,
                    Direction.InboundDirection.serializer()
                )
            }
        ).forEach { moduleBuilder ->
            moduleBuilder.buildTo(attrsBuilder)
        }
        // Reads the module only after the forEach has written all eleven builders into
        // attrsBuilder.
        k(attrsBuilder.h())

    }
}

/**
 * Ignores key, so every Layer discriminator that matches no registered serial name decodes as a
 * DisconnectPacket.
 */
private fun defaultLayerDeserializer(key: String?): DeserializationStrategy<Layer> {
    val serializer = DisconnectPacket.serializer()
    return serializer
}

/**
 * Returns the same AckBody serializer whatever the key, including a null key when the
 * discriminator is absent.
 */
private fun defaultAckPacketDeserializer(key: String?): DeserializationStrategy<AckPacket> {
    val serializer = AckPacket.AckBody.serializer()

    return serializer
}

/**
 * Any unrecognised shape, whatever its key, becomes Shape2.UnsupportedShape.
 */
private fun defaultShapeDeserializer(key: String?): DeserializationStrategy<Shape2> {
    return Shape2.UnsupportedShape.serializer()
}

/**
 * Key is unused; unknown AuthBase values all decode through AuthBase.AuthBody.
 */
private fun defaultAuthDeserializer(key: String?): DeserializationStrategy<AuthBase> {
    return AuthBase.AuthBody.serializer()
}

/**
 * Key is unused; unknown ExpressionHolder values decode as ExpressionHolder.ServerKeepAlive.
 */
private fun defaultExpressionDeserializer(key: String?): DeserializationStrategy<ExpressionHolder> {
    return ExpressionHolder.ServerKeepAlive.serializer()
}

/**
 * Returns the lazily built instance, so every caller shares one configuration and the module is
 * assembled only on the first call.
 */
fun getJson(): Json = jsonInstance
/**
 * True for any element except a Kotlin null and JsonNull, so an empty object or the string "null"
 * still counts as present.
 */
val JsonElement?.isNotJsonNull: Boolean
    get() = !isJsonNull(this)

/**
 * Treats a missing element and the JSON null literal the same: a null reference and JsonNull both
 * give true, while JsonPrimitive(0) gives false.
 */
fun isJsonNull(element: JsonElement?): Boolean {
    return element == null || element is JsonNull
}
