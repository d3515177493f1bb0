/*
 * Wraps a JsValue as a throwable. toString prints the value followed by " (thrown)".
 */
package unnamed;

public final class JsThrowable extends ThrowableWrapper {
    public final JsValue value;

    public JsThrowable(JsValue value) {
        super(value, null, null, 6, null);
        this.value = value;
    }

    public final JsValue getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return this.value + " (thrown)";
    }
}
