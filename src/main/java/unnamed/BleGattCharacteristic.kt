/*
 * Value record for one GATT characteristic: UUID, service UUID, a set of Props flags and an
 * untyped raw object, with Props also aliased.
 */
package unnamed

data class BleGattCharacteristic(
    /**
     * 特征UUID
     */
    val uuid: String,
    /**
     * 服务UUID
     */
    val serviceUuid: String,
    /**
     * 特征属性
     */
    val properties: Set<Props>,
    /**
     * 原始特征对象
     */
    val obj: Any?,
) {
    enum class Props {
        READ,
        WRITE,
        WRITE_NO_RESPONSE,
        NOTIFY,
        INDICATE,
    }
}

typealias CharacteristicProperty = BleGattCharacteristic.Props
