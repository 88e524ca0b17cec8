package ads.internal;

public final class MessageBuilder2
        extends ProtoBuilder
        implements ProtoMessageType {
    public MessageBuilder2() {
        super(ClusterInfo.getDefaultInstance());
    }

    public final MessageBuilder2 mergeFrom(ClusterEntryBuilder other) {
        if (this.frozen) {
            ensureMutable();
            this.frozen = false;
        }
        ClusterInfo.setEntry((ClusterInfo) this.message, (ClusterEntry) other.buildMessage());
        return this;
    }

    public MessageBuilder2(ClusterInfoMarker marker) {
        super(ClusterInfo.getDefaultInstance());
    }
}
