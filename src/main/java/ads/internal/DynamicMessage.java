/*
 * Message type holding a string, a list and three ints, with a default instance registered when
 * the class loads. setStringField writes the string and marks its presence bit. invokeMethod
 * answers numbered requests with a flag, message info, instances, a builder or the default.
 */
package ads.internal;

public final class DynamicMessage
        extends GeneratedProto
        implements ProtoMessageType {

    private static final DynamicMessage DEFAULT_INSTANCE;

    private int bitField0;
    private String stringField;
    private ProtoList itemList;
    private int intFieldH;
    private int intFieldI;
    private int intFieldJ;

    /**
     * The three ints start at 1000 rather than zero, and the list starts from
     * GeneratedProto.emptyList().
     */
    public DynamicMessage() {
        this.stringField = "";
        this.itemList = GeneratedProto.emptyList();
        this.intFieldH = 1000;
        this.intFieldI = 1000;
        this.intFieldJ = 1000;
    }

    static {
        DEFAULT_INSTANCE = new DynamicMessage();
        GeneratedProto.registerDefault(DynamicMessage.class, DEFAULT_INSTANCE);
    }

    public static void setStringField(DynamicMessage message, String value) {
        // Calling getClass() throws NullPointerException for a null value before any field
        // changes; bit 1 of bitField0 then records that the string was set.
        value.getClass();
        message.bitField0 |= 1;
        message.stringField = value;
    }

    @Override
    public final Object invokeMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Method codes start at 1; codes without a case yield null
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                break;
            case 2: {
                // The ten-element array holds ConfigEntry.class at index 3 and the shared verifier
                // at indexes 5, 7 and 9.
                Object[] objects = new Object[10];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = ConfigEntry.class;
                objects[4] = "";
                FieldVerifier fieldType = FieldVerifierHolder.verifier;
                objects[5] = fieldType;
                objects[6] = "";
                objects[7] = fieldType;
                objects[8] = "";
                objects[9] = fieldType;
                return GeneratedProto.buildMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects
                );
            }
            case 3: {
                return new DynamicMessage();
            }
            case 4: {
                return new DynamicMessageBuilder(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default:
                break;
        }
        return null;
    }

    /**
     * Both accessors return the same DEFAULT_INSTANCE.
     */
    public static DynamicMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DynamicMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
