// Stand-in for Minecraft (net.minecraft), written from this mod's calls.
package net.minecraft;

/** Thrown when a resource location string is malformed. */
public class ResourceLocationException extends RuntimeException {
    public ResourceLocationException(String message) {
        super(message);
    }

    public ResourceLocationException(String message, Throwable cause) {
        super(message, cause);
    }
}
