/*
 * Formats position errors as text and builds operation trees. buildTree chains sequences through
 * mergeTrees, then normalizeTree merges adjacent error groups and moves error markers down to the
 * leaves.
 */
package unnamed

/**
 * One error gives "Position 3: msg". Any other count, zero included, uses the "Errors: " prefix,
 * so two errors give "Errors: position 1: 'a', position 4: 'b'".
 */
internal fun errorsToString(errors: List<PositionError>) =
    when {
        errors.size == 1 -> "Position ${errors[0].position}: ${errors[0].message()}"
        else -> StringBuilder(errors.size * 33).apply {
            errors.joinTo(this, separator = ", ", prefix = "Errors: ") { "position ${it.position}: '${it.message()}'" }
        }.toString()
    }

/**
 * Folds from the last sequence backward, so each sequence receives everything after it at its
 * leaves.
 */
internal fun buildTree(sequence: List<OperationSequence>): OperationSequence {
    var accumulator = OperationSequence(emptyList(), emptyList())

    for (node in sequence.asReversed()) {
        accumulator = mergeTrees(node, accumulator)
    }

    return normalizeTree(accumulator, emptyList())
}

/**
 * A node branching to B and C, merged with D, gives branches B+D and C+D; next is copied under
 * every leaf.
 */
internal fun mergeTrees(current: OperationSequence, next: OperationSequence): OperationSequence {
    if (current.followedBy.isEmpty()) {
        return OperationSequence(current.operations + next.operations, next.followedBy)
    }

    return OperationSequence(current.operations, current.followedBy.map { mergeTrees(it, next) })
}

internal fun normalizeTree(node: OperationSequence, inputErrorMarkers: List<ElementNode>): OperationSequence {
    var errorMarkers = inputErrorMarkers.toMutableList()
    var errorGroup: MutableList<PositionError>? = null
    val operations = mutableListOf<ElementNode>()

    // Consecutive error groups collect into one list until an ordinary operation flushes it;
    // markers leave the list and pass to every child.
    for (operation in node.operations) {
        when (operation) {
            is ErrorGroup -> if (errorGroup == null) {
                errorGroup = operation.errors.toMutableList()
            } else {
                errorGroup.addAll(operation.errors)
            }
            is ErrorMarker -> errorMarkers.add(operation)
            else -> {
                if (errorGroup != null) {
                    operations.add(ErrorGroup(errorGroup))
                    errorGroup = null
                }
                operations.add(operation)
            }
        }
    }

    // Children with no operations are replaced by their own children. A childless node gains a
    // leaf holding the collected markers.
    val followedBy = node.followedBy
        .map { normalizeTree(it, errorMarkers) }
        .flatMap { if (it.operations.isEmpty()) it.followedBy.ifEmpty { listOf(it) } else listOf(it) }
        .ifEmpty { listOf(OperationSequence(errorMarkers, emptyList())) }

    return when (errorGroup) {
        null -> OperationSequence(operations, followedBy)
        else -> if (followedBy.isNotEmpty() && followedBy.any { it.operations.firstOrNull().let { op -> op is ErrorGroup } }) {
            OperationSequence(
                operations,
                followedBy.map { child ->
                    when (val first = child.operations.firstOrNull()) {
                        is ErrorGroup -> OperationSequence(
                            listOf(ErrorGroup(errorGroup + first.errors)) + child.operations.drop(1),
                            child.followedBy
                        )
                        null -> OperationSequence(listOf(ErrorGroup(errorGroup)), child.followedBy)
                        else -> OperationSequence(listOf(ErrorGroup(errorGroup)) + child.operations, child.followedBy)
                    }
                }
            )
        } else {
            operations.add(ErrorGroup(errorGroup))
            OperationSequence(operations, followedBy)
        }
    }
}
