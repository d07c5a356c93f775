// Stands in for the Flutter embedding: the messenger that carries channel calls between native and Dart.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Sets (or with null removes) the native handler of Dart->native calls on this channel. */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Sends a native->Dart call on this channel. */
    void send(String channel, MethodCall call);
}
