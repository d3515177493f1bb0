/*
 * Groups WidgetRun objects along one axis and estimates the span the chain needs inside its
 * container. The constructor run becomes both firstRun and lastRun, and addRun appends more runs
 * and moves lastRun, while computeStart reads only firstRun. computeStart checks that firstRun
 * matches the requested orientation (0 horizontal, otherwise vertical) and tests whether its start
 * and end nodes target the container's own start and end. It then picks one of four formulas,
 * using findMinBound and findMaxBound to walk dependency nodes recursively for the furthest reach
 * each way.
 */
package unnamed

class RunChain(
  run:WidgetRun,
  var index:Int
) {
  /**
   * Reads the shared counter before the init block below increments it, so the first RunChain gets
   * 0, the next 1, and so on.
   */
  var prevIndex = instanceCounter

  init {
    instanceCounter++
  }
  /**
   * Starts empty: the constructor run sits in firstRun and lastRun but joins this list only if
   * addRun is called with it.
   */
  var runs: ArrayList<WidgetRun> = ArrayList()
  @JvmField var dirty = false
  var firstRun: WidgetRun? = null
  var lastRun: WidgetRun
  fun addRun(run: WidgetRun) {
    runs.add(run)
    lastRun = run
  }
  
  fun computeStart(container: WidgetContainer, orientation: Int): Long {
    // Returns 0 when firstRun is off-axis: a ChainRun must report the same orientation, otherwise
    // the run must be a HorizontalRun for 0 and a VerticalRun for anything else.
    if (firstRun is ChainRun) {
      val run: ChainRun = firstRun as ChainRun
      if (run.orientation() != orientation) {
        return 0L
      }
    } else if (orientation == 0) {
      if (firstRun !is HorizontalRun) {
        return 0L
      }
    } else if (firstRun !is VerticalRun) {
      return 0L
    }
    val begin = (if (orientation == 0) container.horizontalRun else container.verticalRun)!!.start()
    val end = (if (orientation == 0) container.horizontalRun else container.verticalRun)!!.end()
    var beginTarget: DependencyNode? = firstRun!!.start()
    var beginInGeneral = beginTarget!!.targets().contains(begin)
    var endTarget: DependencyNode? = firstRun!!.end()
    var endInGeneral = endTarget!!.targets().contains(end)
    val dimension = firstRun!!.runSize().toLong()
    // Both sides are tied to the container, so the span is split by the widget's ratio. With a
    // ratio of 0 or less, distance stays 0. For example, dimension 100, start value 8 and end
    // value 4 give 100 + 8 - 4 = 104.
    if (beginInGeneral && endInGeneral) {
      val beginPosition = findMaxBound(firstRun!!.start(),0L)
      val endPosition = findMinBound(firstRun!!.end(),0L)
      var distanceToStart = beginPosition - dimension
      if (distanceToStart >= -firstRun!!.end().value().toLong()) {
        distanceToStart += firstRun!!.end().value().toLong()
      }
      var distanceToEnd = -endPosition - dimension
      distanceToEnd -= firstRun!!.start().value().toLong()
      if (distanceToEnd >= firstRun!!.start().value().toLong()) {
        distanceToEnd -= firstRun!!.start().value().toLong()
      }
      val widget = firstRun!!.constraintWidget()
      val bias = widget!!.getRatio(orientation)
      var distance = 0f
      if (bias > 0) {
        distance = (((distanceToEnd / bias) + (distanceToStart / (1 - bias)))).toLong().toFloat()
      }
      val position = ((distance * bias) + 0.5f).toLong() + dimension + ((distance * (1 - bias)) + 0.5f).toLong()
      val computedStart = position + firstRun!!.start().value().toLong()
      val computedEnd = computedStart - firstRun!!.end().value().toLong()
      return computedEnd
    } else if (beginInGeneral) {
      beginTarget = firstRun!!.start()
      val beginPosition = findMaxBound(beginTarget,firstRun!!.start().value().toLong())
      return (beginPosition.coerceAtLeast(firstRun!!.start().value().toLong() + dimension))
    } else if (endInGeneral) {
      endTarget = firstRun!!.end()
      val endPosition = findMinBound(endTarget, firstRun!!.end().value().toLong())
      return (-endPosition).coerceAtLeast((-firstRun!!.end().value().toLong()) + dimension)
    }
    // Neither side is tied. For example, start value 10, size 100 and end value 5 give 105.
    return firstRun!!.start().value().toLong() + firstRun!!.runSize() - firstRun!!.end().value().toLong()
  }
  
  fun setDirty(dirty: Boolean) {
    this.dirty = dirty
  }
  
  /**
   * Follows dependency nodes owned by other runs, offsetting initialStart by each node's value,
   * and keeps the smallest result. A BarrierRun owner ends the walk with initialStart.
   */
  fun findMinBound(node: DependencyNode, initialStart: Long): Long {
    val owner = node.owner()
    if (owner is BarrierRun) {
      return initialStart
    }
    var start = initialStart
    val targets: ArrayList<Dependency?> = node.dependencies()
    val targetsCount: Int = targets.size
    for (i in 0 until targetsCount) {
      val rawTargetNode = targets.get(i)
      if (rawTargetNode is DependencyNode) {
        val targetNode = rawTargetNode
        if (targetNode.owner() != owner) {
          val value = findMinBound(targetNode, targetNode.value().toLong() + initialStart);
          start = start.coerceAtMost(value)
        }
      }
    }
    // Reaching the owner's end also pulls in the owner's start, shifted back by runSize and by the
    // start node's value.
    if (node == owner.end()) {
      val beforeOwnerStart = initialStart - owner.runSize()
      var ownerStartMin = start.coerceAtMost(findMinBound(owner.start(), beforeOwnerStart))
      ownerStartMin = ownerStartMin.coerceAtMost(beforeOwnerStart - owner.start().value().toLong())
      return ownerStartMin
    }
    return start
  }
  
  /**
   * Mirrors findMinBound with maxima: from the owner's start it continues to the owner's end,
   * shifted forward by runSize and back by the end node's value.
   */
  fun findMaxBound(node: DependencyNode, initialStart: Long): Long {
    val owner = node.owner()
    if (owner is BarrierRun) {
      return initialStart
    }
    var start = initialStart
    val targets: ArrayList<Dependency?> = node.dependencies()
    val targetsCount: Int = targets.size
    for (i in 0 until targetsCount) {
      val rawTargetNode = targets.get(i)
      if (rawTargetNode is DependencyNode) {
        val targetNode = rawTargetNode as DependencyNode
        if (targetNode.owner() != owner) {
          val value = findMaxBound(targetNode, targetNode.value().toLong() + initialStart)
          start = start.coerceAtLeast(value)
        }
      }
    }
    if (node == owner.start()) {
      val beforeOwnerEnd = initialStart + owner.runSize()
      var ownerEndMax = start.coerceAtLeast(findMaxBound(owner.end(), beforeOwnerEnd))
      ownerEndMax = ownerEndMax.coerceAtLeast(beforeOwnerEnd - owner.end().value().toLong())
      return ownerEndMax
    }
    return start
  }
  
  /**
   * Runs after the property initializers above and fills firstRun and lastRun from the constructor
   * argument, since lastRun has no other initializer.
   */
  init {
    firstRun = run
    lastRun = run
  }
  
  companion object {
    val defaultSize = 8
    /**
     * Shared by every instance; each construction copies it into prevIndex and then increments it
     * once.
     */
    var instanceCounter = 0
  }
}
