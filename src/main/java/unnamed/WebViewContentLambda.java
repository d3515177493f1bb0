/*
 * Function object that stores the eleven arguments of a WebViewKt.c call and passes them to it
 * each time it is invoked with a composer and change flags. Every invoke passes the same stored
 * values, so each call sees the state and callbacks captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.multiplatform.webview.web.WebViewKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WebViewContentLambda implements Function2 {
   public final WebViewState state;
   public final Modifier modifier;
   public final boolean enabled;
   public final ScriptEvaluator navigator;
   public final JsBridge bridge;
   public final PlatformParams params;
   public final Function1 onPageStarted;
   public final Function1 onPageFinished;
   public final Function1 onError;
   public final int changed;
   public final int changed1;

   /**
    * Parameter order differs from field order: params comes after onPageFinished here, and that
    * order is kept when forwarding.
    */
   public WebViewContentLambda(WebViewState state, Modifier modifier, boolean enabled, ScriptEvaluator navigator, JsBridge bridge, Function1 onPageStarted, Function1 onPageFinished, PlatformParams params, Function1 onError, int changed, int changed1) {
      this.state = state;
      this.modifier = modifier;
      this.enabled = enabled;
      this.navigator = navigator;
      this.bridge = bridge;
      this.params = params;
      this.onPageStarted = onPageStarted;
      this.onPageFinished = onPageFinished;
      this.onError = onError;
      this.changed = changed;
      this.changed1 = changed1;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      // The two Object arguments are cast to Composer and Integer, so any other types throw
      // ClassCastException; whatever WebViewKt.c returns is returned as is.
      return WebViewKt.c(this.state, this.modifier, this.enabled, this.navigator, this.bridge, this.onPageStarted, this.onPageFinished, this.params, this.onError, this.changed, this.changed1, (Composer)composer, (Integer)changedFlags);
   }
}
