// Stand-in for Minecraft (the game): a namespaced id such as craftoholic:wine.
package net.minecraft.resources;

import com.mojang.serialization.Codec;

public final class Identifier {
    /**
     * A malformed id throws IllegalArgumentException while decoding here, where the game's codec
     * returns an error result instead.
     */
    public static final Codec<Identifier> CODEC = Codec.STRING.xmap(Identifier::parse, Identifier::toString);

    private final String namespace;
    private final String path;

    private Identifier(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) {
            throw new IllegalArgumentException("Invalid id: " + namespace + ":" + path);
        }
        return new Identifier(namespace, path);
    }

    public static Identifier withDefaultNamespace(String path) {
        return fromNamespaceAndPath("minecraft", path);
    }

    public static Identifier parse(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? withDefaultNamespace(id) : fromNamespaceAndPath(id.substring(0, colon), id.substring(colon + 1));
    }

    public static Identifier tryParse(String id) {
        try {
            return parse(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public String getNamespace() { return namespace; }

    public String getPath() { return path; }

    @Override public String toString() { return namespace + ":" + path; }

    @Override public boolean equals(Object o) {
        return o instanceof Identifier other && namespace.equals(other.namespace) && path.equals(other.path);
    }

    @Override public int hashCode() { return toString().hashCode(); }
}
