/*
 * Message type whose default instance is created and registered with GeneratedProto when the class
 * loads. invokeMethod answers numbered requests with a flag, message info, a new instance, a
 * builder or the default.
 */
package ads.internal;

public final class ConfigMessage4
        extends GeneratedProto
        implements ProtoMessageType {

    private static final ConfigMessage4 DEFAULT_INSTANCE;

    private int bitField0;
    private NestedConfig nestedMessage;
    private int intField;

    @Override
    public final Object invokeMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Codes are shifted by one: code 1 yields byte 1, code 3 builds the info from a
        // four-element array, 4 a new message, 5 a builder and 6 the default. Code 2 and all other
        // codes yield null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                break;
            case 2:
                return GeneratedProto.buildMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", FieldVerifierHolder.verifier, ""});
            case 3:
                return new ConfigMessage4();
            case 4:
                return new ConfigMessage4Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                break;
        }
        return null;
    }

    static {
        DEFAULT_INSTANCE = new ConfigMessage4();
        GeneratedProto.registerDefault(ConfigMessage4.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
