/*
 * Builds a ClusterInfo message from its default instance; mergeFrom sets the entry from a
 * ClusterEntryBuilder's built message and returns this builder for chaining.
 */
package ads.internal;

public final class ClusterInfoBuilder
        extends ProtoBuilder
        implements ProtoMessageType {
    public ClusterInfoBuilder() {
        super(ClusterInfo.getDefaultInstance());
    }

    public final ClusterInfoBuilder mergeFrom(ClusterEntryBuilder other) {
        // A frozen builder calls ensureMutable and clears the flag before it writes.
        if (this.frozen) {
            ensureMutable();
            this.frozen = false;
        }
        ClusterInfo.setEntry((ClusterInfo) this.message, (ClusterEntry) other.buildMessage());
        return this;
    }

    /**
     * The marker is not read; this starts from the same default instance as the no-argument
     * constructor.
     */
    public ClusterInfoBuilder(ClusterInfoMarker marker) {
        super(ClusterInfo.getDefaultInstance());
    }
}
