// Stands in for the Flutter embedding: the loader that knows where the app's Dart bundle lies.
package io.flutter.embedding.engine.loader;

public class FlutterLoader {
    public String findAppBundlePath() {
        return "flutter_assets";
    }
}
