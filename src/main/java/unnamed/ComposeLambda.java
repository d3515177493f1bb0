/*
 * Captures the arguments of a WebViews.webView call so it can run later as a two-argument
 * function. Each invoke passes every captured value, plus the new Composer and Integer change
 * flags, to webView and returns its result. Instances are immutable, so repeated invokes reuse the
 * same captured arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
   public final ScriptEvaluator colors;
   public final int changed;
   public final int changed1;
   public final boolean expanded;
   public final Function1 onQueryChange;
   public final Modifier modifier;
   public final Function1 onSearch;
   public final PageWebClient shape;
   public final BrowserChromeClient textFieldColors;
   public final Function1 onExpandedChange;
   public final WebViewState state;
   public final WebViewLayout layout;

   /**
    * The layout argument is stored with the others; changed and changed1 are replayed on every
    * invocation.
    */
   public ComposeLambda(WebViewState state, Modifier modifier, boolean expanded, ScriptEvaluator colors, WebViewLayout layout, Function1 onQueryChange, Function1 onSearch, PageWebClient shape, BrowserChromeClient textFieldColors, Function1 onExpandedChange, int changed, int changed1) {
      // References are stored as given; nothing here checks for null.
      this.state = state;
      this.modifier = modifier;
      this.expanded = expanded;
      this.colors = colors;
      this.layout = layout;
      this.onQueryChange = onQueryChange;
      this.onSearch = onSearch;
      this.shape = shape;
      this.textFieldColors = textFieldColors;
      this.onExpandedChange = onExpandedChange;
      this.changed = changed;
      this.changed1 = changed1;
   }

   /**
    * Both arguments are cast first, so a non-Composer or non-Integer argument throws
    * ClassCastException before webView runs.
    */
   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      // Passes the captured arguments, including layout, with the new Composer and
      // change flags.
      return WebViews.webView(this.state, this.modifier, this.expanded, this.colors, this.layout, this.onQueryChange, this.onSearch, this.shape, this.textFieldColors, this.onExpandedChange, this.changed, this.changed1, (Composer) composer, (Integer) changedFlags);
   }
}
