/*
 * Splits a PDF page into tile grids at successive power-of-two sample sizes, and turns a visible
 * area and a scale into a tile region and a sample size. buildTileLevels drives the grid building:
 * it caps tile counts with computeMaxTileSize, picks each level's counts with computeSampleSize
 * and lays out rectangles with createTiles. computeVisibleTiles and computeSampleSizeForScale work
 * on their own inputs. No function keeps state between calls.
 */
package unnamed

import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.log2
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Computes how many tiles per direction [srcSize] needs at [sampleSize] when one tile
 * covers [destSize], limited by [tileSize] when it is given.
 * */
internal fun computeSampleSize(
    srcSize: PdfSize,
    destSize: PdfSize,
    sampleSize: Int,
    tileSize: SampleSize?,
): SampleSize {
    // For example, source width 4000 at sampleSize 2 over a dest width of 1000 gives ceil(2.0) = 2
    // tiles across; the count is never below 1.
    val xScaleSampleSize =
        ceil(srcSize.width.toFloat() / sampleSize / destSize.width).toInt().coerceAtLeast(1)
    val yScaleSampleSize =
        ceil(srcSize.height.toFloat() / sampleSize / destSize.height).toInt().coerceAtLeast(1)
    val sampleSizePair = indexOf(xScaleSampleSize, yScaleSampleSize)
    // When a cap is given, each axis is limited separately.
    return tileSize?.let { size ->
        indexOf(
            sampleSizePair.first.coerceAtMost(size.first),
            sampleSizePair.second.coerceAtMost(size.second)
        )
    } ?: sampleSizePair
}

/**
 * Maps [contentVisibleRect] into the space of [pdfSize], widens it by half of [visibleRect]
 * on each side and limits the result to [pdfSize].
 * */
internal fun computeVisibleTiles(
    pdfSize: PdfSize,
    tileArea: PdfSize,
    visibleRect: PdfSize,
    contentVisibleRect: PdfRect,
): PdfRect {
    // Any unspecified size or an empty content rect yields an empty region.
    if (pdfSize.unspecified || tileArea.unspecified || contentVisibleRect.isEmpty) {
        return PdfRect.empty
    }
    // Scales content coordinates into PDF space; e.g. PDF width 2000 over a tile area 1000 wide
    // gives 2, so left 101 maps to 202.
    val xSpaceScale = pdfSize.width.toFloat() / tileArea.width
    val ySpaceScale = pdfSize.height.toFloat() / tileArea.height
    // Floor on the start edges and ceil on the end edges round outward, so the mapped rect never
    // loses a partial pixel.
    val spaceVisibleRect =
        PdfRect(
            left = floor(contentVisibleRect.left * xSpaceScale).toInt(),
            top = floor(contentVisibleRect.top * ySpaceScale).toInt(),
            right = ceil(contentVisibleRect.right * xSpaceScale).toInt(),
            bottom = ceil(contentVisibleRect.bottom * ySpaceScale).toInt(),
        )

    val halfWidth = visibleRect.width / 2f
    val halfHeight = visibleRect.height / 2f

    return PdfRect(
        left = floor(spaceVisibleRect.left - halfWidth).toInt(),
        top = floor(spaceVisibleRect.top - halfHeight).toInt(),
        right = ceil(spaceVisibleRect.right + halfWidth).toInt(),
        bottom = ceil(spaceVisibleRect.bottom + halfHeight).toInt(),
    ).limitToSize(pdfSize)
}

/**
 * computes the number of tiles per direction for [pdfSize], keeping its aspect ratio
 * @param singleDirectionMaxTiles number of tiles along the longer side
 * */
internal fun computeMaxTileSize(pdfSize: PdfSize, singleDirectionMaxTiles: Int): SampleSize {
    require(singleDirectionMaxTiles > 0) { "singleDirectionMaxTiles must be greater than 0" }
    // For 2000x1000 with 50 tiles, this gives 50 across and 25 down; square pages take the else
    // branch. A 10000x10 page rounds 0.05 to 0, which is raised to 1.
    return if (pdfSize.width > pdfSize.height) {
        indexOf(
            singleDirectionMaxTiles,
            (pdfSize.height.toFloat() / pdfSize.width * singleDirectionMaxTiles).roundToInt()
                .coerceAtLeast(1)
        )
    } else indexOf(
        (pdfSize.width.toFloat() / pdfSize.height * singleDirectionMaxTiles).roundToInt()
            .coerceAtLeast(1),
        singleDirectionMaxTiles
    )
}

/**
 * creates individual tile levels for a pdf page
 * */
internal fun buildTileLevels(
    targetPdfSize: PdfSize,
    pageSize: PdfSize,
): List<SamplingTiles> {
    val levels = mutableListOf<SamplingTiles>()
    var sampleSize = 1
    // Caps each level at 50 tiles along the longer side.
    val preferredTileSize = computeMaxTileSize(targetPdfSize, 50)
    // The do-while builds at least one level. Example: target 4000x3000 over a 1000x750 page gives
    // 4x4 tiles at sample size 1, 2x2 at 2 and 1x1 at 4, where the loop stops.
    do {
        val updatedSampleSize = computeSampleSize(
            targetPdfSize,
            pageSize,
            sampleSize,
            preferredTileSize
        )
        val tiles = createTiles(targetPdfSize, updatedSampleSize, sampleSize)
        levels.add(
            SamplingTiles(
                sampleSize,
                tiles,
            )
        )
        sampleSize *= 2
    } while (updatedSampleSize.first * updatedSampleSize.second > 1)
    // Sorts by descending sample size, so the coarsest level comes first.
    return levels.sortedWith { a, b -> (b.sampleSize - a.sampleSize) }
}

internal fun createTiles(
    pdfSize: PdfSize,
    sampleSize: SampleSize,
    fileSampleSize: Int,
): List<TileItem> {
    // Rounds up so the tiles cover the full width; e.g. width 1000 in 3 tiles gives unit 334 and
    // edges 0, 334, 668 and 1000.
    val widthUnit = ceil(pdfSize.width.toFloat() / sampleSize.first).toInt()
        .coerceIn(1, pdfSize.width)
    val heightUnit = ceil(pdfSize.height.toFloat() / sampleSize.second).toInt()
        .coerceIn(1, pdfSize.height)
    val holdingRect = ArrayList<TileItem>(sampleSize.first * sampleSize.second)
    // Tiles are added row by row, and the last tile in each row or column is clipped to the PDF
    // size.
    for (y in 0 until sampleSize.second) {
        for (x in 0 until sampleSize.first) {
            holdingRect.add(
                TileItem(
                    index = indexOf(x, y),
                    rect = PdfRect(
                        left = x * widthUnit,
                        top = y * heightUnit,
                        right = ((x + 1) * widthUnit).coerceAtMost(pdfSize.width),
                        bottom = ((y + 1) * heightUnit).coerceAtMost(pdfSize.height),
                    ),
                    sampleSize = fileSampleSize,
                )
            )
        }
    }
    return holdingRect
}

/**
 * Rounds the exponent, not the value: 3 gives 4, 6 gives 8, and ratios whose log2 rounds negative
 * give a fraction that toInt turns into 0.
 */
internal fun nearestPowerOfTwo(sampleSize: Float): Int =
    2.0.pow(log2(sampleSize).roundToInt()).toInt()

/**
 * computes the power-of-two sample size for showing [selectedRect] within [sampleAreaSize]
 * at the scale [maxSampleSize]; 0 when a size is unspecified or the scale is not positive.
 * */
internal fun computeSampleSizeForScale(
    selectedRect: PdfSize,
    sampleAreaSize: PdfSize,
    maxSampleSize: Float,
): Int {
    if (selectedRect.unspecified || sampleAreaSize.unspecified || maxSampleSize <= 0f)
        return 0
    // Only the widths enter the ratio; e.g. 4000 over 1000 at scale 1 gives 4.
    val sampleSize = nearestPowerOfTwo(
        (selectedRect.width / (sampleAreaSize.width * maxSampleSize))
            .roundTo(1)
    )
    // Raises the 0 from small ratios to 1.
    return sampleSize.coerceAtLeast(1)
}
