package unnamed

// Compiles a script body; when a name is given, the result is registered with the runtime under it.
internal open class ScriptLoader(@JvmField val runtime: TaskParent) : MethodResolver {

  override fun getSession(): TaskParent = runtime

  override fun lookup(script: String, name: String?): Evaluator {
    // The newlines keep the script's first and last lines apart from the braces.
    val node = StepParser.lex(tokenize("{\n$script\n}"))
    return if (name == null) {
      LockedExpressionEvaluator(getSession(), node)
    } else {
      // With a name, the task is also registered on the runtime under that name.
      LockedSuspendTask(getSession(), node).apply {
        getSession().register(name, this)
      }
    }
  }
}
