// Stands in for the Flutter embedding: the group that creates engines and starts their Dart entrypoint.
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngineGroup {
    public FlutterEngineGroup(Context context) {
    }

    public FlutterEngine createAndRunEngine(Context context, DartExecutor.DartEntrypoint dartEntrypoint, String initialRoute) {
        FlutterEngine engine = new FlutterEngine(context);
        if (initialRoute != null) {
            engine.getNavigationChannel().setInitialRoute(initialRoute);
        }
        engine.getDartExecutor().executeDartEntrypoint(dartEntrypoint);
        return engine;
    }
}
