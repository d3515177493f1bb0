/*
 * A ry5 descriptor marked inline whose equality compares h(), the contents of s(), d(), and for
 * each index below d() the h() and kind of g(i).
 */
package unnamed

internal class InlineSerialDescriptor(name: String, generatedSerializer: zc3<*>) :
    ry5(name, generatedSerializer, 1) {

    override val isInline = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InlineSerialDescriptor) return false
        if (h() != other.h()) return false
        // The other side must also report isInline, and s() results are compared by content, not
        // identity.
        if (!other.isInline || !s().contentEquals(other.s())) return false
        if (d() != other.d()) return false
        for (i in 0 until d()) {
            if (g(i).h() != other.g(i).h()) return false
            if (g(i).kind != other.g(i).kind) return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Depends only on ry5's hash, multiplied by 31.
        return super.hashCode() * 31
    }
}
