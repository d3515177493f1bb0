/*
 * Builds one EventChannel and one EventFlow once, when the class loads; every call to channel() or
 * eventFlow() returns that same shared object.
 */
package unnamed;

public final class ChannelDefaults {
    public static final ChannelDefaults INSTANCE = new ChannelDefaults();
    public static final EventChannel CHANNEL = EventChannels.create(0x7FFFFFFF, null, null, 6, null);
    public static final EventFlow EVENT_FLOW = EventFlowFactory.create(0, 0x7FFFFFFF, null, 5, null);

    public final EventChannel channel() {
        return ChannelDefaults.CHANNEL;
    }

    public final EventFlow eventFlow() {
        return ChannelDefaults.EVENT_FLOW;
    }
}
