package unnamed

/**
 * Represents an import binding specification.
 * Defines how imported values should be bound to local variables/constants.
 */
sealed interface ImportBinding {
    /**
     * Resolve this import binding against the given module.
     * @param module The module to import from
     * @param runtime The runtime to assign values to
     */
    @Throws(SyntaxError::class)
    suspend fun resolve(module: ModuleResolver, runtime: Runtime)

    /**
     * Default import binding: default as alias
     * @param alias The name to bind the default export to
     */
    class DefaultImport(
        val alias: String
    ) : ImportBinding {
        @Throws(SyntaxError::class)
        override suspend fun resolve(module: ModuleResolver, runtime: Runtime) {
            // default as alias -> bind variable alias to the module's default export as constant
            // verify that module has default export
            if (!module.exports.hasDefault(null, module)) {
                // Checked before binding so a module without a default export fails with
                // SyntaxError and nothing is assigned.
                throw SyntaxError("Module does not provide default export")
            }

            val target = NodeFactory.of(alias)
            // A null source selects the default export, matching the null passed to hasDefault
            // above.
            val value = module.exports.bind(null, module)

            runtime.assign(target, value, Context2.Const)
        }

        override fun toString(): String {
            return "Default(alias='$alias')"
        }
    }

    /**
     * Named import binding: { name as alias }
     * @param import The name to import from the module
     * @param alias Optional alias for the imported name (null means use import)
     */
    class NamedImport(
        val import: String,
        val alias: String?
    ) : ImportBinding {
        override suspend fun resolve(module: ModuleResolver, runtime: Runtime) {
            // { import as alias } -> bind variable alias to module.exports.import as constant
            // { import } -> bind variable import to module.exports.import as constant
            val binding = alias ?: import // variable name, alias or import
            val target = NodeFactory.of(binding)
            val source = NodeFactory.of(import)
            // The source node names the export and the target node names the local constant; they
            // differ only when an alias is given.
            val value = module.exports.bind(source, module)

            runtime.assign(target, value, Context2.Const)
        }

        override fun toString(): String {
            return "Named(import='$import', alias=$alias)"
        }
    }

    /**
     * Star import binding: * [as alias]
     * @param alias Optional alias for the namespace object
     */
    class StarImport(
        val alias: String?
    ) : ImportBinding {
        override suspend fun resolve(module: ModuleResolver, runtime: Runtime) {
            // * as alias -> bind variable alias to module.exports as constant
            // * -> write imported variables from module.exports as constants
            if (alias != null) {
                val target = NodeFactory.of(alias)
                // The exports object itself becomes the namespace value, rather than its
                // individual items.
                val value = module.exports
                runtime.assign(target, value, Context2.Const)
            } else {
                // Each listed export is assigned as its own constant under its own key; an empty
                // listing assigns nothing.
                for ((key, value) in module.exports.listItems(module)) {
                    val target = key
                    runtime.assign(target, value, Context2.Const)
                }
            }
        }

        override fun toString(): String {
            return "Star(alias=$alias)"
        }
    }
}
