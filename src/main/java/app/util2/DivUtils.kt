/*
 * Gathers helpers for rendering Div-based layouts: building an ads view model in Compose, painting
 * a layer with optional clipping, two lazily built vector icons, turning paint and background
 * descriptions into brushes and styles, measuring weighted rows, copying JSON to a limited depth,
 * comparing Div trees, picking select options, and finding edge positions in a RecyclerView. Most
 * methods are independent and take everything they need as arguments. The Div comparison methods
 * call each other recursively, and the two JSON copiers recurse into each other. Apart from the
 * nullable icon cache fields, which the icon getters fill on first read, the object keeps no state
 * between calls.
 */
package app.util2

import android.net.Uri
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ComposeHelpers
import app.util.MathHelpers
import bb.Arrangement
import c1.SizeMath
import com.google.ads.mediation.unity.b_2
import d0.PathBuilder
import e3.AdSource
import e3.MainViewModel
import f3.AdsCatalog
import f3.AdsContext
import f3.AdsLauncher
import f8.DivViewFacade
import g8.EaseInLookupTable
import g8.EaseInOutLookupTable
import g8.EaseOutLookupTable
import g8.EaseOutSoftLookupTable
import g8.EaseSoftLookupTable
import h1.LayoutItem
import j2.PaintSource
import l.Source
import l.SourceWrapper
import l0.Memo
import app.rules.Div
import app.rules.DivBackground
import app.rules.DivContainer
import app.rules.DivEasing
import app.rules.DivGrid
import app.rules.DivRef
import app.rules.DivSelect
import app.rules.DivSelectItems
import app.rules.DivText
import b2.PackedSizes
import ba.ExpressionResolver
import q6.UrlListener
import qb.ObjectFactory
import qb.Url
import r.Alignment
import r.RowLayout
import r.WeightSpec
import s0.ClipConstants
import t0.Brush
import t0.DrawScope
import t0.IconPainterFactory
import t0.ShaderBrush
import t0.SolidColor
import ta.ItemDescriptor
import x0.ImageVector
import x8.DownloadDivViewFacade
import y8.BackgroundStyle
import y8.LinearStyle
import y8.RadialStyle
import y8.SolidStyle
import org.json.JSONArray
import org.json.JSONObject
import p1.PainterLayer

object DivUtils : ObjectFactory, UrlListener {
    /**
     * Each call returns a new, empty LinkedHashSet, so callers never share a set.
     */
    override fun construct(): LinkedHashSet<*> = LinkedHashSet<Any?>()
    override fun onUrl(url: Url) {}
    override fun onUrlList(url: Url, list: List<String>) {}

    @Composable
    fun rememberAdsComposition(adSources: Array<AdSource>): MainViewModel {
        val context = LocalContext.current
        // copyOf makes a shallow copy, so the view model gets its own array while the loop below
        // registers the same AdSource objects.
        val sources = adSources.copyOf()
        val adsContext = AdsContext(context)
        val mainViewModel = b_2.C(
            sources,
            Memo.of(AdsCatalog.INSTANCE, adsContext),
            AdsLauncher(context)
        ) as MainViewModel

        for (adSource in adSources) {
            mainViewModel.registry.register(adSource)
        }
        return mainViewModel
    }

    fun drawPainterLayer(drawScope: DrawScope, layer: PainterLayer) {
        val size = layer.size
        val width = (size shr 32).toInt().toFloat()
        val drawer = layer.drawer
        // Clipping is needed when the packed width is below drawer.maxWidth, when the drawer
        // reports overflow, or when the packed height is below minHeight. For example, width 100
        // against maxWidth 120 clips.
        val shouldClip = width < drawer.maxWidth ||
              drawer.didOverflow || PackedSizes.height(size) < drawer.minHeight

        val state = layer.state
        // Records whether save() ran, so that the finally block restores only a save this call
        // made.
        var saved = false
        // Mode 3 draws without clipping to the layer bounds
        if (shouldClip && state.mode != 3) {
            val h = PackedSizes.height(size).toFloat()
            // The clip rectangle runs from the zero origin to (width, height), which are the
            // layer's own bounds.
            val rect = ComposeHelpers.rectToOriginSize(ClipConstants.ZERO_ORIGIN, ComposeUtils.toOffset(width, h))
            drawScope.save()
            drawScope.clipPath(rect, 1)
            saved = true
        }

        // try/finally restores the canvas even if drawing throws, so a failed draw cannot leave
        // the clip applied to later drawing.
        try {
            // A foreground that yields a brush is drawn with that brush and its alpha. Otherwise
            // the painter is drawn at its own size.
            val brush = state.painter.style.foreground.createBrush()
            val painter = state.painter
            if (brush != null) {
                val alpha = painter.style.foreground.alpha()
                val style = painter.style
                layer.drawer.drawBrush(drawScope, brush, alpha, style.shadow, style.decoration)
            } else {
                // This size shadows the packed layer size above and comes from the painter
                // instead.
                val size = painter.getSize()
                val style = painter.style
                layer.drawer.drawPainter(drawScope, size, style.shadow, style.decoration)
            }
        } finally {
            if (saved) drawScope.restore()
        }
    }

    /**
     * Returns true only when the authority is exactly "download", a "url" query parameter is
     * present, and the facade is a DownloadDivViewFacade. For example, an authority of "download"
     * with no url parameter gives false. The scheme is never compared.
     */
    fun isDownloadUri(uri: Uri?, divViewFacade: DivViewFacade): Boolean {
        if (uri == null) return false
        val authority = uri.authority ?: return false
        if (authority == "download") {
            if (uri.getQueryParameter("url") == null) return false
            return divViewFacade is DownloadDivViewFacade
        }
        return false
    }

    val autoAwesomeIcon: ImageVector
        get() {
            // The path is built on the first read and kept in autoAwesomeIconCache; later reads
            // return that same instance.
            var cached = autoAwesomeIconCache
            if (cached == null) {
                val builder = ImageVector.Builder("Rounded.AutoAwesome")
                val pathBuilder = PathBuilder(1)
                pathBuilder.moveTo(19.46f, 8.0f)
                pathBuilder.lineToRelative(0.79f, -1.75f)
                pathBuilder.lineTo(22.0f, 5.46f)
                pathBuilder.curveToRelative(0.39f, -0.18f, 0.39f, -0.73f, 0.0f, -0.91f)
                pathBuilder.lineToRelative(-1.75f, -0.79f)
                pathBuilder.lineTo(19.46f, 2.0f)
                pathBuilder.curveToRelative(-0.18f, -0.39f, -0.73f, -0.39f, -0.91f, 0.0f)
                pathBuilder.lineToRelative(-0.79f, 1.75f)
                pathBuilder.lineTo(16.0f, 4.54f)
                pathBuilder.curveToRelative(-0.39f, 0.18f, -0.39f, 0.73f, 0.0f, 0.91f)
                pathBuilder.lineToRelative(1.75f, 0.79f)
                pathBuilder.lineTo(18.54f, 8.0f)
                pathBuilder.curveTo(18.72f, 8.39f, 19.28f, 8.39f, 19.46f, 8.0f)
                pathBuilder.close()
                // Each close() ends one subpath, so this icon is made of three separate closed
                // shapes.
                pathBuilder.moveTo(11.5f, 9.5f)
                pathBuilder.lineTo(9.91f, 6.0f)
                pathBuilder.curveTo(9.56f, 5.22f, 8.44f, 5.22f, 8.09f, 6.0f)
                pathBuilder.lineTo(6.5f, 9.5f)
                pathBuilder.lineTo(3.0f, 11.09f)
                pathBuilder.curveToRelative(-0.78f, 0.36f, -0.78f, 1.47f, 0.0f, 1.82f)
                pathBuilder.lineToRelative(3.5f, 1.59f)
                pathBuilder.lineTo(8.09f, 18.0f)
                pathBuilder.curveToRelative(0.36f, 0.78f, 1.47f, 0.78f, 1.82f, 0.0f)
                pathBuilder.lineToRelative(1.59f, -3.5f)
                pathBuilder.lineToRelative(3.5f, -1.59f)
                pathBuilder.curveToRelative(0.78f, -0.36f, 0.78f, -1.47f, 0.0f, -1.82f)
                pathBuilder.lineTo(11.5f, 9.5f)
                pathBuilder.close()
                pathBuilder.moveTo(18.54f, 16.0f)
                pathBuilder.lineToRelative(-0.79f, 1.75f)
                pathBuilder.lineTo(16.0f, 18.54f)
                pathBuilder.curveToRelative(-0.39f, 0.18f, -0.39f, 0.73f, 0.0f, 0.91f)
                pathBuilder.lineToRelative(1.75f, 0.79f)
                pathBuilder.lineTo(18.54f, 22.0f)
                pathBuilder.curveToRelative(0.18f, 0.39f, 0.73f, 0.39f, 0.91f, 0.0f)
                pathBuilder.lineToRelative(0.79f, -1.75f)
                pathBuilder.lineTo(22.0f, 19.46f)
                pathBuilder.curveToRelative(0.39f, -0.18f, 0.39f, -0.73f, 0.0f, -0.91f)
                pathBuilder.lineToRelative(-1.75f, -0.79f)
                pathBuilder.lineTo(19.46f, 16.0f)
                pathBuilder.curveTo(19.28f, 15.61f, 18.72f, 15.61f, 18.54f, 16.0f)
                pathBuilder.close()
                // The finished path is filled with a solid brush of
                // IconPainterFactory.defaultColor.
                builder.addPath(pathBuilder.nodes, 0, SolidColor(IconPainterFactory.defaultColor))
                cached = builder.build()
                autoAwesomeIconCache = cached
            }
            return cached
        }

    val closeIcon: ImageVector
        get() {
            // Same lazy pattern as autoAwesomeIcon: one closed subpath is built once and then
            // cached in closeIconCache.
            var cached = closeIconCache
            if (cached == null) {
                val builder = ImageVector.Builder("Outlined.Close")
                val pathBuilder = PathBuilder(1)
                pathBuilder.moveTo(19.0f, 6.41f)
                pathBuilder.lineTo(17.59f, 5.0f)
                pathBuilder.lineTo(12.0f, 10.59f)
                pathBuilder.lineTo(6.41f, 5.0f)
                pathBuilder.lineTo(5.0f, 6.41f)
                pathBuilder.lineTo(10.59f, 12.0f)
                pathBuilder.lineTo(5.0f, 17.59f)
                pathBuilder.lineTo(6.41f, 19.0f)
                pathBuilder.lineTo(12.0f, 13.41f)
                pathBuilder.lineTo(17.59f, 19.0f)
                pathBuilder.lineTo(19.0f, 17.59f)
                pathBuilder.lineTo(13.41f, 12.0f)
                pathBuilder.lineTo(19.0f, 6.41f)
                pathBuilder.close()
                builder.addPath(pathBuilder.nodes, 0, SolidColor(IconPainterFactory.defaultColor))
                cached = builder.build()
                closeIconCache = cached
            }
            return cached
        }

    /**
     * Backing fields for the icon getters. Null means not yet built, so setting a field back to
     * null makes the next read rebuild that icon.
     */
    var autoAwesomeIconCache: ImageVector? = null
    var closeIconCache: ImageVector? = null

    var outlinedIconCache: ImageVector? = null
    var filledIconCache: ImageVector? = null

    /**
     * Returns null only when there is no shader and the color is 0. A shader wins over a color.
     */
    fun toPaintSource(holder: PaintSource): Brush? {
        val shader = holder.shader
        if (shader != null || holder.color != 0) {
            if (shader == null) {
                // The color int goes into the upper 32 bits of the Long and the lower bits are
                // zero. Sign extension from toLong is shifted out, so a negative color keeps
                // exactly its 32 bits.
                val combined = holder.color.toLong().shl(32)
                return SolidColor(combined)
            }
            return ShaderBrush(shader)
        }
        return null
    }

    fun createRowLayout(weight: Float, alignment: Alignment, orientation: Int, arrangement: Arrangement): RowLayout {
        return RowLayout(weight, alignment, orientation, arrangement)
    }

    fun createBackgroundStyle(background: DivBackground, reverse: Boolean, resolver: ExpressionResolver): BackgroundStyle? {
        // The branch is chosen by the enum ordinal, so reordering the kind enum changes which
        // style is built.
        val kind = background.kind.evaluate(resolver).ordinal
        val start = background.startValue
        val end = background.endValue
        return when (kind) {
            1 -> {
                // reverse swaps which bound feeds which value. With start 0.3, end 2.0 and reverse
                // false, f1 = clamp(2.0) = 1.0 and f2 = 0.3. With reverse true, f1 = 0.3 and f2 =
                // 1.0.
                val startVal = if (reverse) start?.evaluate(resolver) else end?.evaluate(resolver)
                val f1 = startVal?.let { MathHelpers.clamp(it.toFloat(), -1.0f, 1.0f) } ?: -1.0f
                val endVal = if (reverse) end?.evaluate(resolver) else start?.evaluate(resolver)
                val f2 = endVal?.let { MathHelpers.clamp(it.toFloat(), -1.0f, 1.0f) } ?: 0.0f
                LinearStyle(f1, f2)
            }
            2 -> {
                val startValue = if (reverse) start?.evaluate(resolver) else end?.evaluate(resolver)
                // Negative values are raised to 0, a missing value becomes 1.0, and the other two
                // arguments are fixed at 0.5.
                val value = startValue?.let { if (it.toFloat() < 0.0f) 0.0f else it.toFloat() } ?: 1.0f
                RadialStyle(value, 0.5f, 0.5f)
            }
            // Kind ordinal 5 produces no style at all.
            5 -> null
            else -> {
                val value = if (reverse) start?.evaluate(resolver) else end?.evaluate(resolver)
                // Clamped to [0, 1], defaulting to 1.0. The repeat is 1 when reversed and 2
                // otherwise.
                val f1 = value?.let { MathHelpers.clamp(it.toFloat(), 0.0f, 1.0f) } ?: 1.0f
                val style = SolidStyle(f1)
                style.setRepeat(if (reverse) 1 else 2)
                style
            }
        }
    }

    fun computeSpacedSize(
        items: List<LayoutItem>,
        getMaxMeasure: (LayoutItem, Int) -> Int,
        getMinMeasure: (LayoutItem, Int) -> Int,
        maxSize: Int,
        spacing: Int,
        divider: Int,
        align: Int
    ): Int {
        // When divider equals align, the result is the total length: fixed items at their max
        // measure, plus weighted space, plus the gaps. Example with spacing 8: A (weight 0,
        // measure 30), B (weight 1, measure 50), C (weight 2, measure 60). Fixed = 30, per-weight
        // size = max(50/1, ceil(60/2)) = 50, weighted space = ceil(50*3) = 150, result = 2*8 + 150
        // + 30 = 196.
        if (divider == align) {
            val count = items.size
            var totalSize = 0
            var totalWeight = 0.0f
            var fixedSize = 0
            for (j in 0 until count) {
                val item = items[j]
                val weight = getWeightValue(getWeightSpec(item))
                val maxItemMeasure = getMaxMeasure(item, maxSize)
                if (weight == 0.0f) {
                    fixedSize += maxItemMeasure
                } else if (weight > 0.0f) {
                    totalWeight += weight
                    totalSize = totalSize.coerceAtLeast(SizeMath.ceilToInt(maxItemMeasure / weight))
                }
            }
            val weightSize = SizeMath.ceilToInt(totalSize * totalWeight) + fixedSize
            return (items.size - 1) * spacing + weightSize
        } else {
            // currentSpacing starts as the total gap capped at maxSize, then also takes in each
            // fixed item's size, so it ends up as the space already used.
            var currentSpacing = ((items.size - 1) * spacing).coerceAtMost(maxSize)
            val count = items.size
            var totalWeight = 0.0f
            var maxPairedSize = 0
            for (j in 0 until count) {
                val item = items[j]
                val weight = getWeightValue(getWeightSpec(item))
                if (weight == 0.0f) {
                    // Fixed items are measured without a bound and then capped to the space left.
                    // The value returned is the largest max measure, not a sum.
                    val minItemMeasure = getMinMeasure(item, Int.MAX_VALUE)
                    val sizeMeasure = minItemMeasure.coerceAtMost(maxSize - currentSpacing)
                    currentSpacing += sizeMeasure
                    maxPairedSize = maxPairedSize.coerceAtLeast(
                        getMaxMeasure(item, sizeMeasure)
                    )
                } else if (weight > 0.0f) {
                    totalWeight += weight
                }
            }
            // Remaining space per unit of weight. It is 0 with no weights and stays Int.MAX_VALUE
            // when unbounded, which avoids overflow in the multiplication below. Example: maxSize
            // 200, gaps 20, one fixed item of 40 gives ceil(140/4) = 35 for weights 1 and 3, so
            // those items are measured at 35 and 105.
            val divisor = if (totalWeight == 0.0f) {
                0
            } else if (maxSize == Int.MAX_VALUE) {
                Int.MAX_VALUE
            } else {
                SizeMath.ceilToInt((maxSize - currentSpacing).coerceAtLeast(0) / totalWeight)
            }
            val count1 = items.size
            for (j in 0 until count1) {
                val item = items[j]
                val weight = getWeightValue(getWeightSpec(item))
                if (weight > 0.0f) {
                    val pairedMeasure = if (divisor == Int.MAX_VALUE) Int.MAX_VALUE else SizeMath.ceilToInt(divisor * weight)
                    maxPairedSize = maxPairedSize.coerceAtLeast(getMaxMeasure(item, pairedMeasure))
                }
            }
            return maxPairedSize
        }
    }

    /**
     * A LayoutItem whose layoutData is not a WeightSpec gets weight 0 from getWeightValue and is
     * treated as fixed size.
     */
    fun getWeightSpec(item: LayoutItem): WeightSpec? = item.layoutData as? WeightSpec

    fun getWeightValue(spec: WeightSpec?): Float = spec?.weight ?: 0.0f

    val EMPTY_ARRAY: Array<ItemDescriptor> = emptyArray<ItemDescriptor>()

    /**
     * Builds a new array in which nested objects or arrays beyond recursionDepth become the string
     * "..." and scalars are copied as they are. With depth 1, [1, {"a": {"b": 2}}] becomes [1,
     * {"a": "..."}]: the inner object is copied at depth 0, and its own object value is cut.
     */
    fun truncateJsonArray(json: JSONArray, recursionDepth: Int): JSONArray {
        val json2 = JSONArray()
        val length = json.length()
        for (j in 0 until length) {
            val element = json.opt(j)
            val replacementElement = if (element is JSONObject) {
                val obj = if (recursionDepth != 0) truncateJsonObject(element, recursionDepth - 1) else "..."
                obj
            } else if (element is JSONArray) {
                val arr = if (recursionDepth != 0) truncateJsonArray(element, recursionDepth - 1) else "..."
                arr
            } else {
                element
            }
            json2.put(replacementElement)
        }
        return json2
    }

    /**
     * Mirrors truncateJsonArray for objects. Keys are copied in the order json.keys() yields them,
     * and each nested level lowers the depth by one.
     */
    fun truncateJsonObject(json: JSONObject, recursionDepth: Int): JSONObject {
        val json2 = JSONObject()
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val element = json.opt(key)
            val replacementElement = if (element is JSONObject) {
                val obj = if (recursionDepth != 0) truncateJsonObject(element, recursionDepth - 1) else "..."
                obj
            } else if (element is JSONArray) {
                val arr = if (recursionDepth != 0) truncateJsonArray(element, recursionDepth - 1) else "..."
                arr
            } else {
                element
            }
            json2.put(key, replacementElement)
        }
        return json2
    }

    /**
     * Returns true when this div, or any descendant reached through container or grid items, has
     * an action, a long-tap action or tooltips. map builds the whole list before contains runs, so
     * every child subtree is walked even after a match.
     */
    fun NonInteractiveDiv(div: Div): Boolean {
        if (div.action != null || div.longTapAction != null || div.tooltips != null) {
            return true
        }
        return when (div) {
            is DivContainer -> div.items.map { divRef -> NonInteractiveDiv(divRef.div()) }.contains(true)
            is DivGrid -> div.items.map { divRef -> NonInteractiveDiv(divRef.div()) }.contains(true)
            else -> false
        }
    }

    /**
     * Returns the first option whose value equals the evaluated expression, and falls back to
     * options[0] when there is no expression or no match. The options must be non-empty, or
     * options[0] throws. The expression is evaluated again for each option compared.
     */
    fun selectMatchingItem(section: DivSelect, resolver: ExpressionResolver): DivSelect.Option {
        val options = section.options
        val value = section.valueExpression
        val eachItem = if (value != null) {
            val selected = options.firstOrNull { item -> item.value == value.evaluate(resolver) }
            selected
        } else {
            null
        }
        return eachItem ?: options[0]
    }

    /**
     * Returns false when the old group is null or either group lacks an item with this id.
     * Otherwise the result depends on whether the two items' divs are equivalent.
     */
    fun isSameItemValue(itemGroup: DivSelectItems?, item2: DivSelectItems, id: Int, resolver: ExpressionResolver): Boolean {
        if (itemGroup == null) return false
        val oldItem = itemGroup.items.find { it.id == id } ?: return false
        val newItem = item2.items.find { it.id == id } ?: return false
        return areOptionalDivsEquivalent(oldItem.div, newItem.div, resolver)
    }

    fun areOptionalDivsEquivalent(source: DivRef?, div: DivRef?, resolver: ExpressionResolver): Boolean =
        areDivsEquivalent(source?.div(), div?.div(), resolver)

    /**
     * Two divs match when their classes are equal and they are the same instance, or when their
     * ids agree (compared only when both are set), their DivText texts are equal, and their
     * children match pairwise in order. Two nulls count as equal. No other properties are
     * compared, and the resolver is only passed down.
     */
    fun areDivsEquivalent(source: Div?, operation: Div?, resolver: ExpressionResolver): Boolean {
        if (source?.javaClass != operation?.javaClass) return false
        if (source != null && operation != null && source !== operation) {
            if (source.id != null && operation.id != null && source.id != operation.id) return false
            if (source is DivText && operation is DivText && source.text != operation.text) return false
            val children = getChildDivs(source)
            val others = getChildDivs(operation)
            return if (children.size != others.size) false
            else children.zip(others).all { pair -> areOptionalDivsEquivalent(pair.component1(), pair.component2(), resolver) }
        }
        return true
    }

    /**
     * Only containers and grids are treated as having children; every other div yields an empty
     * list.
     */
    fun getChildDivs(div: Div): List<DivRef> = when (div) {
        is DivContainer -> div.items
        is DivGrid -> div.items
        else -> emptyList()
    }

    /**
     * Clamps into [-1, 1], so 1.7 becomes 1.0; a null value stays null.
     */
    fun toFloatOrNull(value: Double?): Float? =
        value?.let { MathHelpers.clamp(it.toFloat(), -1.0f, 1.0f) }

    /**
     * Maps [0, 1] onto 0..255, rounding half up: 0.5 gives 127.5 + 0.5 = 128. Values outside the
     * range throw. NaN passes both comparisons and toInt turns it into 0.
     */
    fun toAlphaByte(factor: Double): Int {
        if (factor < 0.0 || factor > 1.0) throw IllegalArgumentException()
        return (factor * 255.0f + 0.5f).toInt()
    }

    fun wrapSource(source: Source): SourceWrapper = SourceWrapper(source)

    // direction is 1 or 2
    fun findEdgeItemPosition(view: RecyclerView, direction: Int): Int {
        // Any layout manager other than LinearLayoutManager makes the result -1.
        val manager = view.layoutManager as? LinearLayoutManager
        val visiblePosition = if (manager != null) {
            when (direction) {
                // For direction 1 the query depends on whether the list can still scroll toward
                // its end. When that child lookup finds nothing, the result is -1.
                1 -> if (view.canScrollToEnd()) {
                    manager.e1()
                } else {
                    val child = manager.k1(manager.M() - 1, -1, true, false)
                    if (child != null) RecyclerView.LayoutManager.Y(child) else -1
                }
                2 -> manager.e1()
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            -1
        }
        // A first result of -1 falls through to a second, direction-specific query on the same
        // manager. A direction other than 1 or 2 throws NoWhenBranchMatchedException.
        if (visiblePosition != -1) return visiblePosition
        val fallbackManager = view.layoutManager as? LinearLayoutManager ?: return -1
        return when (direction) {
            1 -> fallbackManager.h1()
            2 -> fallbackManager.i1()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * A positive direction argument asks whether the view can scroll toward its end. Value 0
     * checks horizontal scrolling, 1 checks vertical, and any other value or a non-linear manager
     * gives false.
     */
    private fun RecyclerView.canScrollToEnd(): Boolean {
        val manager = layoutManager as? LinearLayoutManager ?: return false
        val orientation = manager.p
        return when (orientation) {
            0 -> canScrollHorizontally(1)
            1 -> canScrollVertically(1)
            else -> false
        }
    }

    /**
     * The mapping follows the DivEasing declaration order, so reordering or adding constants
     * changes the result. An ordinal above 5 throws.
     */
    fun DivEasing.toInterpolator(): Interpolator {
        return when (ordinal) {
            0 -> LinearInterpolator()

            1 -> EaseOutLookupTable()

            2 -> EaseInLookupTable()

            3 -> EaseOutSoftLookupTable()

            4 -> EaseInOutLookupTable()

            5 -> EaseSoftLookupTable()

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
