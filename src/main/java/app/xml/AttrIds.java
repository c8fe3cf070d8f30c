package app.xml;

public final class AttrIds {
    // Attribute resource ids.
    public static final int[] ATTR_IDS = {2130968995, 2130969861};
}
