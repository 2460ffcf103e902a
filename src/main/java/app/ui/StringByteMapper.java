package app.ui;

public final class StringByteMapper extends r0.s.c.l implements r0.s.b.l<Number, String> {

    public static final StringByteMapper INSTANCE;

    public StringByteMapper() {
        super(1);
    }

    @Override public String invoke(Number it) {
        String text = String.valueOf((char)it.byteValue());
        return text;
    }

    static {
        StringByteMapper stringByteMapper = new StringByteMapper();
        INSTANCE = stringByteMapper;
    }
}
