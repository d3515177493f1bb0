/*
 * Routes both addElement and visitEnd to one visit method, so implementers handle a single
 * callback.
 */
package unnamed

interface StructureVisitor : StructureBuilder, ElementSink, DateFormatBuilder.DateTimeBuilder {
    fun visit(structure: FormatSpec)

    override fun addElement(structure: FormatSpec) {
        visit(structure)
    }

    override fun visitEnd(structure: FormatSpec) {
        visit(structure)
    }
}
