/*
 * Bundles stateless helpers in the companion object of a class whose own instance methods act as
 * window, database-helper and typeface glue. The parsing helpers resolve template fields from a
 * JSONObject by one shared precedence: an overriding key present in the data, then a stored value,
 * then a referenced key. They report problems as ParsingException values that carry a reason, a
 * trimmed value and the source JSON. Slot-table helpers read and write five-int group records by
 * address, while the semantics and coordinate helpers walk modifier chains, layout-node children
 * and coordinator parents. Several helpers pack two floats into one Long, and the icon getters
 * build their vectors once and cache them in companion fields shared by every caller.
 */
@file:Suppress("UNCHECKED_CAST")

package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.WithHint
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.ui.platform.ViewConfiguration
import androidx.work.Data
import androidx.work.impl.workers.ConstraintTrackingWorker
import animation.Animatable
import animation.VectorConverters
import animations.ViewCopies
import arrays.SparseArrayCompat
import background.Scheduler
import collection.MutableVector
import com.yandex.mobile.ads.R
import common.SharedUtils
import custom.DivCustomWrapper
import datetime.DateTime
import divmodel.DivSlider
import divview.DivFrameLayout
import divview.DivGifImageView
import divview.DivGridLayout
import divview.DivImageView
import divview.DivLineHeightTextView
import divview.DivLinearLayout
import divview.DivPagerIndicatorView
import divview.DivPagerView
import divview.DivRecyclerView
import divview.DivSeparatorView
import divview.DivSliderView
import divview.DivSnappyRecyclerView
import divview.DivStateLayout
import divview.DivWrapLayout
import expression.ExpressionList
import expression.ExpressionResolver
import extensions.DivViewExtensions
import font.FontWeight
import font.GenericFontFamily
import font.PlatformTypefaces
import framework.FrameworkOpenHelper
import functions.ThreeArgLambda
import geometry.Offset
import geometry.Size
import graphics.Color
import graphics.SolidColor
import immutable.PersistentHashMap
import input.TextFieldValue
import interaction.InteractionCollector
import interaction.InteractionSource
import kotlinx.coroutines.internal.Symbol
import layout.AlignmentLine
import layout.HorizontalAlignmentLine
import layout.LayoutCoordinates
import app.util2.ComposeUtils
import model.AdConfig
import model.WorkSpec
import modifiers.EmptyBoxMeasurePolicy
import modifiers.OffsetModifier
import navigation.NavOptions
import navigation.NavOptionsBuilder
import node.ComposeUiNode
import node.DelegatableNode
import node.LayoutNode
import node.LookaheadCapablePlaceable
import node.NodeCoordinator
import node.Owner
import node.PlaceableCoordinates
import node.SemanticsModifierNode
import org.json.JSONArray
import org.json.JSONObject
import parsing.DivViewVisitor
import parsing.JsonArraySource
import parsing.JsonEntity
import parsing.JsonObjectSource
import parsing.JsonTemplate
import parsing.ListCheck
import parsing.ObjectCheck
import parsing.ParsingEnvironment
import parsing.ParsingErrorLogger
import parsing.ParsingException
import parsing.ParsingExceptionReason
import runtime.Anchor
import runtime.Applier
import runtime.Composer
import runtime.ComposerRules
import runtime.Effects
import runtime.MutableState
import runtime.PathBuilder
import semantics.AccessibilityAction
import semantics.SemanticsConfiguration
import slider.SliderTextStyle
import sqlite.OpenHelper
import subscriber.ExpressionSubscriber
import subscription.DefaultExpressionSubscriber
import support.HelperContract
import template.Field
import text.AnnotatedString
import text.TextRange
import transitions.Transition
import transitions.TransitionValues
import typeface.DivTypefaceProvider
import ui.Modifier
import unit.Density
import unit.IntOffset
import unit.IntSize
import unit.LayoutDirection
import unit.TextUnit
import unit.TextUnitType
import vector.ImageVector
import vector.PathNode
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * Instance methods satisfy the four interfaces by handing each call straight to a platform or
 * framework call; the companion's INSTANCE field supplies a ready object for code that needs any
 * of these interfaces.
 */
class ComposeHelpers :
    AdConfig,
    HelperContract,
    OpenHelper.Factory,
    PlatformTypefaces {

    override fun updateViewLayout(windowManager: WindowManager, popupView: View, params: WindowManager.LayoutParams) {
        windowManager.updateViewLayout(popupView, params)
    }

    override fun getWindowVisibleDisplayFrame(composeView: View, outRect: Rect) {
        composeView.getWindowVisibleDisplayFrame(outRect)
    }

    /**
     * Builds a FrameworkOpenHelper from the configuration, passing the context, name, callback and
     * both flags through unchanged, so every open helper made here reflects exactly the
     * configuration it was given.
     */
    override fun create(configuration: OpenHelper.Configuration): OpenHelper {
        return FrameworkOpenHelper(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery
        )
    }

    /**
     * Maps the weight to a suffixed family name by hundreds, tries that family first, and falls
     * back to the plain family at the requested style when the attempt only yields a default face.
     */
    override fun createNamed(
        fontFamily: GenericFontFamily,
        fontWeight: FontWeight,
        variant: Int
    ): Typeface {
        var typeface: Typeface?
        val systemStyleFamily = fontFamily.name

        // Integer division buckets the weight: 300 gives 3 and "-light", 500 gives "-medium", 900
        // gives "-black", 100 gives "-thin"; 400, 600, 700 and any bucket outside the listed
        // ranges keep the family name without a suffix.
        val name = when (fontWeight.weight / 100) {
            in 0..1 -> "$systemStyleFamily-thin"
            in 2..3 -> "$systemStyleFamily-light"
            4 -> systemStyleFamily
            5 -> "$systemStyleFamily-medium"
            in 6..7 -> systemStyleFamily
            in 8..10 -> "$systemStyleFamily-black"
            else -> systemStyleFamily
        }

        // The name can only be empty when the family name itself is empty and the bucket adds no
        // suffix; in that case the suffixed attempt is skipped entirely.
        typeface = if (name.isNotEmpty()) {
            val typeface1 = createTypeface(name, fontWeight, variant)
            val style = TypefaceHelpers.androidTypefaceStyle(fontWeight, variant)

            // A face equal to the platform default of the same style, or to the face created with
            // no family at all, is taken as a sign that the named family was not found, so it is
            // discarded.
            if (typeface1 == Typeface.create(Typeface.DEFAULT, style)) {
                null
            } else if (typeface1 == createTypeface(null, fontWeight, variant)) {
                null
            } else {
                typeface1
            }
        } else {
            null
        }

        // Fallback path: the unsuffixed family at the requested weight and variant, which
        // createTypeface turns into a platform default when the family name is empty.
        if (typeface == null) {
            typeface = createTypeface(systemStyleFamily, fontWeight, variant)
        }

        return typeface
    }

    override fun setGestureExclusionRects(composeView: View, width: Int, height: Int) {
    }

    /**
     * With a null family, createTypeface returns Typeface.DEFAULT for normal weight and variant 0,
     * and otherwise the default face for the style derived from weight and variant.
     */
    override fun createDefault(fontWeight: FontWeight, variant: Int): Typeface {
        return createTypeface(null, fontWeight, variant)
    }

    companion object {
        /**
         * Cache slot for the ChevronLeft getter; null until the first access builds the vector,
         * then reused by every later access.
         */
        @JvmField
        var chevronLeft: ImageVector? = null

        /**
         * Cache slot for the RoundedApps getter; null until the first access builds the vector.
         */
        @JvmField
        var roundedApps: ImageVector? = null

        /**
         * Cache slot for the RoundedMemory getter; null until the first access builds the vector.
         */
        @JvmField
        var roundedMemory: ImageVector? = null

        @JvmField
        var cachedIcon: ImageVector? = null

        /**
         * Shared zero-length array returned by toArray for empty collections, so an empty input
         * never allocates.
         */
        @JvmField
        val EMPTY_RESULT: Array<Any?> = arrayOfNulls(0)

        @JvmField
        val NO_DECISION = Symbol("NO_DECISION")

        /**
         * Shared instance usable wherever an AdConfig, HelperContract, OpenHelper.Factory or
         * PlatformTypefaces is expected.
         */
        @JvmField
        val INSTANCE = ComposeHelpers()

        @JvmField
        val EMPTY_INTS = IntArray(0)

        @JvmField
        val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls(0)

        /**
         * Platform attribute ids for the root element of a vector drawable; the sibling arrays
         * below list the ids for group, path and clip-path elements.
         */
        @JvmField
        val VECTOR_DRAWABLE_ATTRS = intArrayOf(
            android.R.attr.name, android.R.attr.tint, android.R.attr.height,
            android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight
        )

        @JvmField
        val VECTOR_GROUP_ATTRS = intArrayOf(
            android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
            android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
            android.R.attr.translateY
        )

        @JvmField
        val VECTOR_PATH_ATTRS = intArrayOf(
            android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType
        )

        @JvmField
        val VECTOR_CLIP_PATH_ATTRS = intArrayOf(android.R.attr.name, android.R.attr.pathData)

        /**
         * Returns a Calendar at the given timestamp whose zone is the default zone object with its
         * raw offset replaced by timezoneOffset divided by 60 using integer division, so 10800
         * becomes 180 and 59 becomes 0.
         */
        @JvmStatic
        fun calendarOf(dateTime: DateTime): Calendar {
            val zone = TimeZone.getDefault()
            zone.rawOffset = dateTime.timezoneOffset / 60
            val calendar = Calendar.getInstance()
            calendar.timeZone = zone
            calendar.timeInMillis = dateTime.timestamp
            return calendar
        }

        /**
         * Resolves a required field. An overriding key present in data wins, then a stored value,
         * then a read under the referenced key; any other field kind throws MISSING_VALUE naming
         * the key.
         */
        @JvmStatic
        fun resolve(
            field: Field<*>,
            env: ParsingEnvironment,
            key: String,
            data: JSONObject,
            reader: ThreeArgLambda
        ): Any? {
            val result: Any?
            if (field.overridable && data.has(key)) {
                // The reader receives the requested key, the same data object and env; the
                // Reference branch passes the reference name instead of the key.
                result = reader.read(key, data, env)
            } else if (field is Field.Value<*>) {
                result = field.value
            } else {
                if (field !is Field.Reference<*>) {
                    throw missingValue(key, data)
                }
                result = reader.read(field.reference, data, env)
            }
            return result
        }

        /**
         * Evaluates every expression of the slider text style against the resolver and converts
         * sizes and offsets to pixels with the given metrics before building the result.
         */
        @JvmStatic
        fun toSliderTextStyle(
            style: DivSlider.TextStyle,
            metrics: DisplayMetrics,
            typefaceProvider: DivTypefaceProvider,
            resolver: ExpressionResolver
        ): SliderTextStyle {
            // The evaluated size is truncated to Int before the unit conversion, so 14.7 becomes
            // 14 and then gets scaled.
            var fontSize = (style.fontSize.evaluate(resolver) as Number).toInt()
            val unit = style.fontSizeUnit.evaluate(resolver)
            // Unit ordinals: 0 = dp, 1 = sp, 2 = px
            when (unit.ordinal) {
                0 -> fontSize = DivViewExtensions.dpToPx(fontSize, metrics)
                1 -> fontSize = DivViewExtensions.spToPx(fontSize, metrics)
                2 -> {}
                else -> throw NoWhenBranchMatchedException()
            }
            val size = fontSize.toFloat()
            val typeface = DivViewExtensions.typefaceFor(style.fontWeight.evaluate(resolver), typefaceProvider)
            val offset = style.offset
            val x = offset?.x
            // A missing offset, or a missing coordinate within it, leaves that axis at 0 px rather
            // than failing.
            val offsetX = if (x != null) DivViewExtensions.dimensionToPx(x, metrics, resolver) else 0.0F
            val y = offset?.y
            val offsetY = if (y != null) DivViewExtensions.dimensionToPx(y, metrics, resolver) else 0.0F
            val textColor = (style.textColor.evaluate(resolver) as Number).toInt()
            return SliderTextStyle(size, typeface, offsetX, offsetY, textColor)
        }

        /**
         * Same precedence as resolve, fixed to the "colors" key; a value that is not an
         * ExpressionList fails the cast with ClassCastException instead of a ParsingException.
         */
        @JvmStatic
        fun resolveColors(
            field: Field<*>,
            env: ParsingEnvironment,
            data: JSONObject,
            reader: ThreeArgLambda
        ): ExpressionList? {
            val result: ExpressionList?
            if (field.overridable && data.has("colors")) {
                result = reader.read("colors", data, env) as ExpressionList?
            } else if (field is Field.Value<*>) {
                result = field.value as ExpressionList?
            } else {
                if (field !is Field.Reference<*>) {
                    throw missingValue("colors", data)
                }
                result = reader.read(field.reference, data, env) as ExpressionList?
            }
            return result
        }

        // Slot table groups are stored as 5 ints: key, info, parent anchor, size, data anchor
        @JvmStatic
        fun updateGroupSize(address: Int, value: Int, groups: IntArray) {
            // Rejects negative sizes before writing slot 3 of the record; address 2 writes
            // groups[13].
            ComposerRules.runtimeCheck(value >= 0)
            groups[address * 5 + 3] = value
        }

        /**
         * INVALID_VALUE error with the value shortened by trimLength and the cause attached, but
         * no source JSON or summary.
         */
        @JvmStatic
        fun resolveFailed(key: String, value: Any?, cause: Throwable?): ParsingException {
            return ParsingException(
                ParsingExceptionReason.INVALID_VALUE,
                "Value '" + trimLength(value) + "' for key '" + key + "' could not be resolved",
                cause
            )
        }

        @JvmStatic
        fun updateNodeCount(address: Int, value: Int, groups: IntArray) {
            // Keeps the top six bits of the info word and replaces the low 26 with value; for
            // example, info 0x44000005 with value 9 becomes 0x44000009. The check bounds value to
            // 0 through 67108862.
            ComposerRules.runtimeCheck(value >= 0 && value < 67108863)
            val index = address * 5 + 1
            groups[index] = value or (groups[index] and 0xfc000000.toInt())
        }

        /**
         * Same precedence as resolve, but a field that is neither Value nor Reference yields null
         * instead of throwing, so absent optional fields pass silently.
         */
        @JvmStatic
        fun resolveOptional(
            field: Field<*>,
            env: ParsingEnvironment,
            key: String,
            data: JSONObject,
            reader: ThreeArgLambda
        ): Any? {
            return if (field.overridable && data.has(key)) {
                reader.read(key, data, env)
            } else if (field is Field.Value<*>) {
                field.value
            } else if (field is Field.Reference<*>) {
                reader.read(field.reference, data, env)
            } else {
                null
            }
        }

        /**
         * Searches the first size entries of an ascending array and returns the index of a match
         * or the bitwise complement of the insertion point. For [2, 5, 9] and 6: mid 1 (5 < 6)
         * moves low to 2, mid 2 (9 > 6) moves high to 1, and the result is ~2, which is -3.
         */
        @JvmStatic
        fun binarySearch(size: Int, value: Int, array: IntArray): Int {
            var high = size - 1
            var low = 0
            while (low <= high) {
                // ushr keeps the midpoint non-negative even if low + high exceeds Int.MAX_VALUE.
                val mid = (low + high) ushr 1
                val midValue = array[mid]
                if (midValue < value) {
                    low = mid + 1
                    continue
                }
                if (midValue <= value) {
                    return mid
                }
                high = mid - 1
            }
            return low.inv()
        }

        /**
         * Converts a ParsingException into a logged error and a null result so callers can skip
         * the failed entry; any other exception type still propagates.
         */
        @JvmStatic
        fun resolveTemplate(template: JsonTemplate, env: ParsingEnvironment, data: JSONObject): JsonEntity? {
            return try {
                template.resolve(env, data)
            } catch (e: ParsingException) {
                env.logger.logError(e)
                null
            }
        }

        /**
         * With a parent, bounds come from the parent's bounding box of these coordinates, with
         * true as the second argument; without one, a rectangle at the origin sized by the
         * coordinates' own size is returned.
         */
        @JvmStatic
        fun boundsInParent(coordinates: PlaceableCoordinates): geometry.Rect {
            val parent = coordinates.parentLayoutCoordinates
            return if (parent != null) {
                parent.localBoundingBoxOf(coordinates, true)
            } else {
                val size = coordinates.size
                // The packed size keeps the width in its high 32 bits, read here by the shift, and
                // the height in the low bits.
                geometry.Rect(0.0F, 0.0F, (size shr 32).toInt().toFloat(), IntSize.heightOf(size).toFloat())
            }
        }

        /**
         * Optional list under "transition_triggers". An absent list yields null, and a list the
         * validator rejects is logged as INVALID_VALUE and also yields null instead of throwing.
         */
        @JvmStatic
        fun resolveTransitionTriggers(
            field: Field<*>,
            env: ParsingEnvironment,
            data: JSONObject,
            validator: ListCheck,
            reader: ThreeArgLambda
        ): List<*>? {
            val overridable = field.overridable
            var list: List<*>? = null
            val candidate: List<*>? = if (overridable && data.has("transition_triggers")) {
                reader.read("transition_triggers", data, env) as List<*>?
            } else if (field is Field.Value<*>) {
                field.value as List<*>?
            } else if (field is Field.Reference<*>) {
                reader.read(field.reference, data, env) as List<*>?
            } else {
                null
            }
            if (candidate == null) {
                return null
            }
            if (validator.isValid(candidate)) {
                list = candidate
            } else {
                env.logger.logError(invalidValue(data, "transition_triggers", candidate))
            }
            return list
        }

        /**
         * Measures the coordinates against the outermost coordinator that findRootCoordinates
         * reaches.
         */
        @JvmStatic
        fun boundsInRoot(coordinates: LayoutCoordinates): geometry.Rect {
            return findRootCoordinates(coordinates).localBoundingBoxOf(coordinates, true)
        }

        /**
         * A stored template is resolved against data; a failure is logged by resolveTemplate and
         * returns null instead of throwing.
         */
        @JvmStatic
        fun resolveOptionalTemplate(
            field: Field<*>,
            env: ParsingEnvironment,
            key: String,
            data: JSONObject,
            reader: ThreeArgLambda
        ): JsonEntity? {
            return if (field.overridable && data.has(key)) {
                reader.read(key, data, env) as JsonEntity?
            } else if (field is Field.Value<*>) {
                resolveTemplate(field.value as JsonTemplate, env, data)
            } else if (field is Field.Reference<*>) {
                reader.read(field.reference, data, env) as JsonEntity?
            } else {
                null
            }
        }

        /**
         * Writes the view's screen location as [x, y] into a new two-int array on each call and
         * passes that array to the callback.
         */
        @JvmStatic
        fun capturePosition(values: TransitionValues, savePosition: (IntArray) -> Unit) {
            val position = IntArray(2)
            values.view.getLocationOnScreen(position)
            savePosition(position)
        }

        /**
         * Optional entity list. Stored templates are resolved one by one, and entries that fail
         * are logged and dropped, so the result can be shorter than the template list. The list
         * then goes through the validator, and a rejected list is logged and gives null.
         */
        @JvmStatic
        fun resolveOptionalTemplateList(
            field: Field<*>,
            env: ParsingEnvironment,
            key: String,
            data: JSONObject,
            validator: ListCheck,
            reader: ThreeArgLambda
        ): List<*>? {
            val overridable = field.overridable
            var list: List<*>? = null
            val candidate: List<*>?
            if (overridable && data.has(key)) {
                candidate = reader.read(key, data, env) as List<*>?
            } else if (field is Field.Value<*>) {
                val templates = field.value as Iterable<*>
                val resolved = ArrayList<Any?>()
                for (template in templates) {
                    val entity = resolveTemplate(template as JsonTemplate, env, data) ?: continue
                    resolved.add(entity)
                }
                candidate = resolved
            } else if (field is Field.Reference<*>) {
                candidate = reader.read(field.reference, data, env) as List<*>?
            } else {
                candidate = null
            }
            // Only an absent list returns null before validation; an empty list produced by every
            // template failing still reaches the validator.
            if (candidate == null) {
                return null
            }
            if (validator.isValid(candidate)) {
                list = candidate
            } else {
                env.logger.logError(invalidValue(data, key, candidate))
            }
            return list
        }

        /**
         * Rounds toward positive infinity: 2.1 gives 3 and -2.7 gives -2. roundToInt throws
         * IllegalArgumentException for NaN.
         */
        @JvmStatic
        fun ceilToInt(value: Float): Int {
            return ceil(value).roundToInt()
        }

        /**
         * Required entity. Unlike resolveOptionalTemplate, a stored template that fails to resolve
         * raises DEPENDENCY_FAILED wrapping the cause, and a field that is neither Value nor
         * Reference raises MISSING_VALUE.
         */
        @JvmStatic
        fun resolveTemplateField(
            field: Field<*>,
            env: ParsingEnvironment,
            key: String,
            data: JSONObject,
            reader: ThreeArgLambda
        ): JsonEntity? {
            val result: JsonEntity?
            if (field.overridable && data.has(key)) {
                result = reader.read(key, data, env) as JsonEntity?
            } else if (field is Field.Value<*>) {
                val template = field.value as JsonTemplate
                result = try {
                    template.resolve(env, data)
                } catch (e: ParsingException) {
                    throw dependencyFailed(data, key, e)
                }
            } else {
                if (field !is Field.Reference<*>) {
                    throw missingValue(key, data)
                }
                result = reader.read(field.reference, data, env) as JsonEntity?
            }
            return result
        }

        /**
         * Throws a message-less IllegalArgumentException when the condition is false.
         */
        @JvmStatic
        fun checkArgument(condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Required entity list. Failing templates are logged and dropped as in the optional
         * variant, but a list the validator rejects throws INVALID_VALUE here instead of being
         * logged, and an unknown field kind throws MISSING_VALUE.
         */
        @JvmStatic
        fun resolveTemplateList(
            field: Field<*>,
            env: ParsingEnvironment,
            key: String,
            data: JSONObject,
            validator: ListCheck,
            reader: ThreeArgLambda
        ): List<*> {
            val list: List<*>
            if (field.overridable && data.has(key)) {
                list = reader.read(key, data, env) as List<*>
            } else if (field is Field.Value<*>) {
                val templates = field.value as Iterable<*>
                val resolved = ArrayList<Any?>()
                for (template in templates) {
                    val entity = resolveTemplate(template as JsonTemplate, env, data) ?: continue
                    resolved.add(entity)
                }
                list = resolved
            } else {
                if (field !is Field.Reference<*>) {
                    throw missingValue(key, data)
                }
                list = reader.read(field.reference, data, env) as List<*>
            }
            if (!validator.isValid(list)) {
                throw invalidValue(data, key, list)
            }
            return list
        }

        /**
         * Both TextUnit values must have a type and the same one; two sp values pass, while an
         * unspecified operand fails the first require, before types are compared.
         */
        @JvmStatic
        fun checkArithmetic(first: Long, second: Long) {
            require(!isUnspecified(first) && !isUnspecified(second)) {
                "Cannot perform operation for Unspecified type."
            }
            require(TextUnitType.isSame(TextUnit.typeOf(first), TextUnit.typeOf(second))) {
                "Cannot perform operation for " + TextUnitType.describe(TextUnit.typeOf(first)) +
                    " and " + TextUnitType.describe(TextUnit.typeOf(second))
            }
        }

        /**
         * An angle of 0 returns the same modifier, so no graphics layer is added; any other angle
         * adds one layer carrying the rotation.
         */
        @JvmStatic
        fun rotate(modifier: Modifier, degrees: Float): Modifier {
            return if (degrees != 0.0F) {
                ComposeFunctions.graphicsLayer(modifier, 0.0F, 0.0F, 0.0F, degrees, null, false, 65279)
            } else {
                modifier
            }
        }

        /**
         * Throws NullPointerException with a fixed message for null and does nothing otherwise.
         */
        @JvmStatic
        fun checkNotNullFromProvides(value: Any?) {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        /**
         * Binary search over anchors ordered by effective location. A negative stored location
         * counts back from effectiveSize, so -3 with effectiveSize 10 compares as 7. Returns the
         * found index or -(insertionPoint + 1).
         */
        @JvmStatic
        fun anchorLocationOf(anchors: ArrayList<Anchor>, location: Int, effectiveSize: Int): Int {
            var high = anchors.size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                var anchorLocation = anchors[mid].location
                if (anchorLocation < 0) {
                    anchorLocation += effectiveSize
                }
                val comparison = anchorLocation.compareTo(location)
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            return -(low + 1)
        }

        /**
         * Copies a field under a new overridable flag. Null, Field.Null and Placeholder become
         * Field.Null when overridable and Placeholder when not, so a non-overridable copy of
         * nothing still marks the field; unknown kinds throw IllegalStateException.
         */
        @JvmStatic
        fun copyField(field: Field<*>?, overridable: Boolean): Field<*> {
            var result: Field<*> = Field.Null
            val placeholder = Field.Placeholder
            if (field != null && field != placeholder && field != Field.Null) {
                result = if (field is Field.Value<*>) {
                    Field.Value(field.value, overridable)
                } else {
                    if (field !is Field.Reference<*>) {
                        throw IllegalStateException("Unknown field type")
                    }
                    Field.Reference<Any?>(overridable, field.reference)
                }
            } else if (!overridable) {
                result = placeholder
            }
            return result
        }

        /**
         * Copies the collection into a new Object array sized by size(), while tolerating an
         * iterator that yields more or fewer elements than that size promised.
         */
        @JvmStatic
        fun toArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            var result = EMPTY_RESULT
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    result = arrayOfNulls(size)
                    var index = 0
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Grows by about half: next 4 gives (13 ushr 1), which is 6. If the
                            // product overflows to a value not above next, the size is capped at
                            // 2147483645, and OutOfMemoryError is thrown once next has already
                            // reached that cap.
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            // Fewer elements than size() reported: the array is trimmed to the
                            // count actually read.
                            result = result.copyOf(next)
                            return result
                        }
                        index = next
                    }
                }
            }
            // A zero size, or an iterator with nothing despite a nonzero size, returns the shared
            // EMPTY_RESULT.
            return result
        }

        /**
         * Folds the configuration of the next semantics node further down the same modifier chain
         * into this node's own configuration; the recursion means one call folds in every such
         * node below.
         */
        @JvmStatic
        fun collapsedSemanticsConfiguration(node: SemanticsModifierNode): SemanticsConfiguration {
            var next: Modifier.Node? = node.node.child
            // The search only runs when the child's aggregateChildKindSet has bit 8, and then
            // stops at the first node whose own kindSet has that bit.
            if (next != null && (next.aggregateChildKindSet and 8) != 0) {
                while (next != null) {
                    if ((next.kindSet and 8) != 0) {
                        break
                    }
                    next = next.child
                }
            } else {
                next = null
            }
            val nextSemantics = next as? SemanticsModifierNode
            // A clearing configuration is returned as-is, without pulling in anything from nodes
            // below it.
            if (nextSemantics != null && !node.semanticsConfiguration.isClearingSemantics) {
                val config = node.semanticsConfiguration
                // Works on a fresh copy, so the node's own configuration is never changed by the
                // merge.
                val copy = SemanticsConfiguration()
                copy.isMergingSemanticsOfDescendants = config.isMergingSemanticsOfDescendants
                copy.isClearingSemantics = config.isClearingSemantics
                copy.props.putAll(config.props)
                val peer = collapsedSemanticsConfiguration(nextSemantics)
                // Each flag becomes true if either this node or the folded configuration below
                // sets it.
                if (peer.isMergingSemanticsOfDescendants) {
                    copy.isMergingSemanticsOfDescendants = true
                }
                if (peer.isClearingSemantics) {
                    copy.isClearingSemantics = true
                }
                // Keys found only below are added. For keys present on both, this node's value
                // wins, except for AccessibilityAction, where a null label or action is filled
                // from the lower one.
                for ((key, value) in peer.props) {
                    val props = copy.props
                    if (!props.containsKey(key)) {
                        props[key] = value
                        continue
                    }
                    if (value is AccessibilityAction<*>) {
                        val current = props[key] as AccessibilityAction<*>
                        props[key] = AccessibilityAction(
                            current.label ?: value.label,
                            current.action ?: value.action
                        )
                    }
                }
                return copy
            }
            return node.semanticsConfiguration
        }

        /**
         * Typed variant. It reuses the given array when it has room, writing null just after the
         * last element, and otherwise allocates a new array of the same component type.
         */
        @JvmStatic
        fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var index = 0
            if (size == 0) {
                // An empty collection leaves the caller's array in place and only nulls its first
                // slot, so 0 elements are seen as present.
                if (array.isNotEmpty()) {
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        // Reflection keeps the runtime component type, so a String[] argument
                        // yields a String[] result.
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            // The caller's array had room: a 5-slot array filled with 3 elements
                            // gets null at index 3 and is returned itself.
                            if (result === array) {
                                array[next] = null
                                return array
                            }
                            return result.copyOf(next)
                        }
                        index = next
                    }
                }
                // An iterator that yields nothing despite a nonzero size is handled like an empty
                // collection.
                if (array.isNotEmpty()) {
                    array[0] = null
                }
            }
            return array
        }

        /**
         * Returns a remembered Boolean state, false at first, that an InteractionCollector updates
         * from interactionSource. The start and end group calls must stay balanced and in this
         * order, or the composer's slots will not line up across recompositions.
         */
        @JvmStatic
        fun rememberPopupState(
            interactionSource: InteractionSource,
            composer: Composer,
            changed: Int
        ): MutableState<Boolean> {
            composer.startReplaceableGroup(-1805515472)
            composer.startReplaceableGroup(-492369756)
            var state = composer.rememberedValue()
            val empty = Composer.Empty
            // Composer.Empty means nothing is remembered at this slot yet, which is the first
            // composition at this position.
            if (state === empty) {
                state = ComposeFunctions.mutableStateOf(false)
                composer.updateRememberedValue(state)
            }
            composer.endReplaceableGroup()
            val isActive = state as MutableState<Boolean>
            composer.startReplaceableGroup(511388516)
            val keysChanged = composer.changed(interactionSource) or composer.changed(isActive)
            var effect = composer.rememberedValue()
            // The collector is rebuilt whenever either key changes, so it always writes to the
            // current state from the current source.
            if (keysChanged || effect === empty) {
                effect = InteractionCollector(interactionSource, isActive, null)
                composer.updateRememberedValue(effect)
            }
            composer.endReplaceableGroup()
            // The effect is keyed on interactionSource, so it relaunches when the source changes.
            Effects.launchedEffect(interactionSource, effect as Function2<Any?, Any?, Any?>, composer)
            composer.endReplaceableGroup()
            return isActive
        }

        /**
         * A BitmapDrawable returns its own bitmap when the sizes match and a filtered scaled copy
         * when they differ; any other drawable is drawn into a new ARGB_8888 bitmap at its
         * intrinsic size.
         */
        @JvmStatic
        fun toBitmap(drawable: Drawable): Bitmap {
            val intrinsicWidth = drawable.intrinsicWidth
            val intrinsicHeight = drawable.intrinsicHeight
            val bitmap: Bitmap
            if (drawable is BitmapDrawable) {
                if (drawable.bitmap == null) {
                    throw IllegalArgumentException("bitmap is null")
                }
                bitmap = if (intrinsicWidth == drawable.bitmap.width && intrinsicHeight == drawable.bitmap.height) {
                    drawable.bitmap
                } else {
                    Bitmap.createScaledBitmap(drawable.bitmap, intrinsicWidth, intrinsicHeight, true)
                }
            } else {
                val bounds = drawable.bounds
                val left = bounds.left
                val top = bounds.top
                val right = bounds.right
                val bottom = bounds.bottom
                // Intrinsic sizes must be positive here; Bitmap.createBitmap rejects zero or
                // negative dimensions.
                bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
                // Bounds are moved to the intrinsic size for drawing and then restored, so the
                // caller's layout bounds are left as they were.
                drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                drawable.draw(Canvas(bitmap))
                drawable.setBounds(left, top, right, bottom)
            }
            return bitmap
        }

        /**
         * Table lookup for 0 through 7: 5 gives 2 and 7 gives 3. Any other input, negatives
         * included, also returns 3.
         */
        @JvmStatic
        fun countOneBits(value: Int): Int {
            return when (value) {
                0 -> 0
                1, 2, 4 -> 1
                3, 5, 6 -> 2
                else -> 3
            }
        }

        /**
         * Keeps the tail of long text: 150 characters become "..." followed by the last 97, 100 in
         * total. Text of 100 characters or fewer is unchanged, and null prints as "null".
         */
        @JvmStatic
        fun trimLength(value: Any?): String {
            val text = value.toString()
            return if (text.length > 100) "..." + text.takeLast(97) else text
        }

        /**
         * Builds a typeface for a family and the style derived from weight and variant. An empty
         * or null family with normal weight and variant 0 returns Typeface.DEFAULT directly.
         */
        @JvmStatic
        fun createTypeface(familyName: String?, fontWeight: FontWeight, variant: Int): Typeface {
            if (variant == 0 && fontWeight == FontWeight.NORMAL && (familyName == null || familyName.length == 0)) {
                return Typeface.DEFAULT
            }
            val targetStyle = TypefaceHelpers.androidTypefaceStyle(fontWeight, variant)
            return if (familyName == null || familyName.length == 0) {
                Typeface.defaultFromStyle(targetStyle)
            } else {
                Typeface.create(familyName, targetStyle)
            }
        }

        /**
         * Rewrites specs that need battery-not-low or storage-not-low to run
         * ConstraintTrackingWorker, storing the original worker class name in the input data.
         * Specs already using the tracker are returned unchanged, so a spec is never wrapped
         * twice.
         */
        @JvmStatic
        fun tryDelegateConstrainedWorkSpec(workSpec: WorkSpec): WorkSpec {
            val constraints = workSpec.constraints
            val trackerName = ConstraintTrackingWorker::class.java.name
            val workerClassName = workSpec.workerClassName
            if (workerClassName != trackerName &&
                (constraints.requiresBatteryNotLow() || constraints.requiresStorageNotLow())
            ) {
                val builder = Data.Builder()
                // The existing input is copied first so its keys survive; an input key with the
                // same name as the class-name argument is overwritten.
                builder.putAll(workSpec.input.keyValueMap)
                builder.putString(
                    "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME",
                    workerClassName
                )
                val input = builder.build()
                return workSpec.copy(
                    workerClassName = ConstraintTrackingWorker::class.java.name,
                    input = input
                )
            }
            return workSpec
        }

        /**
         * DEPENDENCY_FAILED error wrapping the nested failure and attaching the JSON source and
         * its summary.
         */
        @JvmStatic
        fun dependencyFailed(json: JSONObject, key: String, cause: ParsingException): ParsingException {
            return ParsingException(
                ParsingExceptionReason.DEPENDENCY_FAILED,
                "Value for key '$key' is failed to create",
                cause,
                JsonObjectSource(json),
                SharedUtils.jsonSummary(json)
            )
        }

        /**
         * TYPE_MISMATCH for an array element; the message gives the index and the runtime class of
         * the value, with the array as source.
         */
        @JvmStatic
        fun invalidArrayItemType(value: Any, key: String, array: JSONArray, index: Int): ParsingException {
            return ParsingException(
                ParsingExceptionReason.TYPE_MISMATCH,
                "Value at " + index + " position of '" + key + "' has wrong type " + value.javaClass.name,
                source = JsonArraySource(array),
                jsonSummary = SharedUtils.arraySummary(array)
            )
        }

        /**
         * Collects, in z order, the nearest semantics node of each descendant branch. A child that
         * has one is added and not descended into, and a child without one is searched
         * recursively.
         */
        @JvmStatic
        fun fillOneLayerOfSemantics(layoutNode: LayoutNode, list: MutableList<SemanticsModifierNode>) {
            val children = layoutNode.zSortedChildren
            val size = children.size
            if (size > 0) {
                val content = children.content
                var index = 0
                do {
                    val child = content[index] as LayoutNode
                    val semantics = outerSemantics(child)
                    if (semantics != null) {
                        list.add(semantics)
                    } else {
                        fillOneLayerOfSemantics(child, list)
                    }
                } while (++index < size)
            }
        }

        /**
         * TYPE_MISMATCH for an evaluated expression; the value is printed in full rather than
         * trimmed, and no JSON source is attached.
         */
        @JvmStatic
        fun invalidExpressionType(
            expressionKey: String,
            rawExpression: String,
            value: Any?,
            cause: Throwable?
        ): ParsingException {
            return ParsingException(
                ParsingExceptionReason.TYPE_MISMATCH,
                "Expression \"$expressionKey\": \"$rawExpression\" received value of wrong type: '$value'",
                cause
            )
        }

        /**
         * First climbs parentLayoutCoordinates to the topmost coordinates. If that is a
         * NodeCoordinator, it then follows wrappedBy to the outermost wrapper; any other kind of
         * coordinates is returned as found.
         */
        @JvmStatic
        fun findRootCoordinates(coordinates: LayoutCoordinates): LayoutCoordinates {
            var parent: NodeCoordinator? = coordinates.parentLayoutCoordinates
            var root: LayoutCoordinates = coordinates
            while (parent != null) {
                root = parent
                parent = parent.parentLayoutCoordinates
            }
            val rootCoordinator = root as? NodeCoordinator ?: return root
            var current: NodeCoordinator = rootCoordinator
            var wrappedBy = current.wrappedBy
            while (wrappedBy != null) {
                current = wrappedBy
                wrappedBy = current.wrappedBy
            }
            return current
        }

        /**
         * TYPE_MISMATCH for an object key, naming the runtime class of the wrong value.
         */
        @JvmStatic
        fun invalidValueType(json: JSONObject, key: String, value: Any): ParsingException {
            return ParsingException(
                ParsingExceptionReason.TYPE_MISMATCH,
                "Value for key '$key' has wrong type " + value.javaClass.name,
                source = JsonObjectSource(json),
                jsonSummary = SharedUtils.jsonSummary(json)
            )
        }

        /**
         * Built on first access from nine closed square subpaths and cached in roundedApps; later
         * accesses return the same instance.
         */
        @JvmStatic
        val RoundedApps: ImageVector
            get() {
                if (roundedApps != null) {
                    return roundedApps!!
                }
                val builder = ImageVector.Builder("Rounded.Apps")
                val fill = SolidColor(Color.BLACK)
                val path = PathBuilder(1)
                path.apply {
                    moveTo(4.0F, 8.0F)
                    horizontalLineToRelative(4.0F)
                    lineTo(8.0F, 4.0F)
                    lineTo(4.0F, 4.0F)
                    verticalLineToRelative(4.0F)
                    close()
                    moveTo(10.0F, 20.0F)
                    horizontalLineToRelative(4.0F)
                    verticalLineToRelative(-4.0F)
                    horizontalLineToRelative(-4.0F)
                    verticalLineToRelative(4.0F)
                    close()
                    moveTo(4.0F, 20.0F)
                    horizontalLineToRelative(4.0F)
                    verticalLineToRelative(-4.0F)
                    lineTo(4.0F, 16.0F)
                    verticalLineToRelative(4.0F)
                    close()
                    moveTo(4.0F, 14.0F)
                    horizontalLineToRelative(4.0F)
                    verticalLineToRelative(-4.0F)
                    lineTo(4.0F, 10.0F)
                    verticalLineToRelative(4.0F)
                    close()
                    moveTo(10.0F, 14.0F)
                    horizontalLineToRelative(4.0F)
                    verticalLineToRelative(-4.0F)
                    horizontalLineToRelative(-4.0F)
                    verticalLineToRelative(4.0F)
                    close()
                    moveTo(16.0F, 4.0F)
                    verticalLineToRelative(4.0F)
                    horizontalLineToRelative(4.0F)
                    lineTo(20.0F, 4.0F)
                    horizontalLineToRelative(-4.0F)
                    close()
                    moveTo(10.0F, 8.0F)
                    horizontalLineToRelative(4.0F)
                    lineTo(14.0F, 4.0F)
                    horizontalLineToRelative(-4.0F)
                    verticalLineToRelative(4.0F)
                    close()
                    moveTo(16.0F, 14.0F)
                    horizontalLineToRelative(4.0F)
                    verticalLineToRelative(-4.0F)
                    horizontalLineToRelative(-4.0F)
                    verticalLineToRelative(4.0F)
                    close()
                    moveTo(16.0F, 20.0F)
                    horizontalLineToRelative(4.0F)
                    verticalLineToRelative(-4.0F)
                    horizontalLineToRelative(-4.0F)
                    verticalLineToRelative(4.0F)
                    close()
                }
                // All subpaths go into one path with a single black fill.
                ImageVector.Builder.addPath(builder, path.nodes, 0, fill)
                roundedApps = builder.build()

                return roundedApps!!
            }

        /**
         * Depth-first walk that visits each parent before its children. Branches are tried in
         * order and the first match wins, so a type matching two branches takes the earlier one.
         * The listed leaf views are visited without descending into them.
         */
        @JvmStatic
        fun visitViewTree(visitor: DivViewVisitor, view: View) {
            when (view) {
                is DivWrapLayout -> {
                    visitor.visit(view)
                    for (child in ComposeUtils.children(view as ViewGroup)) {
                        visitViewTree(visitor, child)
                    }
                }
                is DivFrameLayout -> {
                    visitor.visit(view)
                    for (child in ComposeUtils.children(view as ViewGroup)) {
                        visitViewTree(visitor, child)
                    }
                }
                is DivGridLayout -> {
                    visitor.visit(view)
                    for (child in ComposeUtils.children(view as ViewGroup)) {
                        visitViewTree(visitor, child)
                    }
                }
                is DivLinearLayout -> {
                    visitor.visit(view)
                    for (child in ComposeUtils.children(view as ViewGroup)) {
                        visitViewTree(visitor, child)
                    }
                }
                is DivPagerView -> {
                    visitor.visit(view)
                    for (child in ComposeUtils.children(view as ViewGroup)) {
                        visitViewTree(visitor, child)
                    }
                }
                is DivRecyclerView -> {
                    visitor.visit(view)
                    for (child in ComposeUtils.children(view as ViewGroup)) {
                        visitViewTree(visitor, child)
                    }
                }
                is DivSnappyRecyclerView -> {
                    visitor.visit(view)
                    for (child in ComposeUtils.children(view as ViewGroup)) {
                        visitViewTree(visitor, child)
                    }
                }
                is DivStateLayout -> {
                    visitor.visit(view)
                    for (child in ComposeUtils.children(view as ViewGroup)) {
                        visitViewTree(visitor, child)
                    }
                }
                // Custom wrappers are not visited themselves, only their children
                is DivCustomWrapper -> {
                    for (child in ComposeUtils.children(view as ViewGroup)) {
                        visitViewTree(visitor, child)
                    }
                }
                is DivSeparatorView -> visitor.visit(view)
                is DivGifImageView -> visitor.visit(view)
                is DivImageView -> visitor.visit(view)
                is DivLineHeightTextView -> visitor.visit(view)
                is DivPagerIndicatorView -> visitor.visit(view)
                is DivSliderView -> visitor.visit(view)
                else -> {
                    // Views of other types are visited too, and their children are walked when
                    // they are ViewGroups.
                    visitor.visit(view)
                    if (view is ViewGroup) {
                        for (child in ComposeUtils.children(view)) {
                            visitViewTree(visitor, child)
                        }
                    }
                }
            }
        }

        /**
         * Built on first access from eight path nodes and cached in chevronLeft; later accesses
         * return the same instance.
         */
        @JvmStatic
        val ChevronLeft: ImageVector
            get() {
                if (chevronLeft != null) {
                    return chevronLeft!!
                }
                val builder = ImageVector.Builder("Outlined.ChevronLeft")
                val fill = SolidColor(Color.BLACK)
                val nodes = ArrayList<PathNode>()
                nodes.add(PathNode.MoveTo(15.41F, 7.41F))
                nodes.add(PathNode.LineTo(14.0F, 6.0F))
                nodes.add(PathNode.RelativeLineTo(-6.0F, 6.0F))
                nodes.add(PathNode.RelativeLineTo(6.0F, 6.0F))
                nodes.add(PathNode.RelativeLineTo(1.41F, -1.41F))
                nodes.add(PathNode.LineTo(10.83F, 12.0F))
                nodes.add(PathNode.RelativeLineTo(4.58F, -4.59F))
                nodes.add(PathNode.Close)
                ImageVector.Builder.addPath(builder, nodes, 0, fill)
                chevronLeft = builder.build()

                return chevronLeft!!
            }

        /**
         * On API 23 to 25 the spec is always offered for delegation. On 22 and below it is
         * delegated only if one of the schedulers is a GcmScheduler, and on 26 or later it is
         * returned unchanged.
         */
        @JvmStatic
        fun wrapInConstraintTrackingWorkerIfNeeded(schedulers: List<Scheduler>, workSpec: WorkSpec): WorkSpec {
            var result = workSpec
            val sdk = Build.VERSION.SDK_INT
            var hasGcmScheduler = false
            if (sdk in 23..25) {
                result = tryDelegateConstrainedWorkSpec(result)
            } else if (sdk <= 22) {
                try {
                    // Looking the class up by name means that a missing class leaves
                    // hasGcmScheduler false instead of failing.
                    val gcmScheduler = Class.forName("androidx.work.impl.background.gcm.GcmScheduler")
                    hasGcmScheduler = schedulers.any { gcmScheduler.isAssignableFrom(it.javaClass) }
                } catch (e: ClassNotFoundException) {
                    // GCM scheduler is not on the classpath
                }
                if (hasGcmScheduler) {
                    result = tryDelegateConstrainedWorkSpec(result)
                }
            }
            return result
        }

        /**
         * A view that is itself a subscriber is returned directly. Otherwise one
         * DefaultExpressionSubscriber per view is kept at key 0 of a SparseArrayCompat stored as a
         * view tag; it is created on the first call and reused after that.
         */
        @JvmStatic
        fun expressionSubscriber(view: View): ExpressionSubscriber {
            if (view is ExpressionSubscriber) {
                return view
            }
            val tag = view.getTag(R.id.div_releasable_list)
            // A tag of any other type is treated as absent and replaced with a new array.
            var list: SparseArrayCompat<Any?>? = if (tag is SparseArrayCompat<*>) {
                tag as SparseArrayCompat<Any?>
            } else {
                null
            }
            if (list == null) {
                list = SparseArrayCompat()
                view.setTag(R.id.div_releasable_list, list)
            }
            val stored = list.get(0, null)
            // Anything at key 0 that is not a subscriber is replaced with a new default one.
            var subscriber: ExpressionSubscriber? = stored as? ExpressionSubscriber
            if (subscriber == null) {
                subscriber = DefaultExpressionSubscriber()
                list.put(0, subscriber)
            }
            return subscriber
        }

        /**
         * Built on first access from four closed subpaths and cached in roundedMemory; later
         * accesses return the same instance.
         */
        @JvmStatic
        val RoundedMemory: ImageVector
            get() {
                if (roundedMemory != null) {
                    return roundedMemory!!
                }
                val builder = ImageVector.Builder("Rounded.Memory")
                val fill = SolidColor(Color.BLACK)
                val path = PathBuilder(1)
                path.apply {
                    moveTo(14.0F, 9.0F)
                    horizontalLineToRelative(-4.0F)
                    curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F)
                    verticalLineToRelative(4.0F)
                    curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F)
                    horizontalLineToRelative(4.0F)
                    curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F)
                    verticalLineToRelative(-4.0F)
                    curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F)
                    close()
                    moveTo(13.0F, 13.0F)
                    horizontalLineToRelative(-2.0F)
                    verticalLineToRelative(-2.0F)
                    horizontalLineToRelative(2.0F)
                    verticalLineToRelative(2.0F)
                    close()
                    moveTo(21.0F, 10.0F)
                    curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F)
                    horizontalLineToRelative(-1.0F)
                    lineTo(19.0F, 7.0F)
                    curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F)
                    horizontalLineToRelative(-2.0F)
                    lineTo(15.0F, 4.0F)
                    curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F)
                    reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F)
                    verticalLineToRelative(1.0F)
                    horizontalLineToRelative(-2.0F)
                    lineTo(11.0F, 4.0F)
                    curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F)
                    reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F)
                    verticalLineToRelative(1.0F)
                    lineTo(7.0F, 5.0F)
                    curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F)
                    verticalLineToRelative(2.0F)
                    lineTo(4.0F, 9.0F)
                    curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F)
                    reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F)
                    horizontalLineToRelative(1.0F)
                    verticalLineToRelative(2.0F)
                    lineTo(4.0F, 13.0F)
                    curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F)
                    reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F)
                    horizontalLineToRelative(1.0F)
                    verticalLineToRelative(2.0F)
                    curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F)
                    horizontalLineToRelative(2.0F)
                    verticalLineToRelative(1.0F)
                    curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F)
                    reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F)
                    verticalLineToRelative(-1.0F)
                    horizontalLineToRelative(2.0F)
                    verticalLineToRelative(1.0F)
                    curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F)
                    reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F)
                    verticalLineToRelative(-1.0F)
                    horizontalLineToRelative(2.0F)
                    curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
                    verticalLineToRelative(-2.0F)
                    horizontalLineToRelative(1.0F)
                    curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F)
                    reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F)
                    horizontalLineToRelative(-1.0F)
                    verticalLineToRelative(-2.0F)
                    horizontalLineToRelative(1.0F)
                    curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F)
                    close()
                    moveTo(16.0F, 17.0F)
                    lineTo(8.0F, 17.0F)
                    curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F)
                    lineTo(7.0F, 8.0F)
                    curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F)
                    horizontalLineToRelative(8.0F)
                    curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F)
                    verticalLineToRelative(8.0F)
                    curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F)
                    close()
                }
                ImageVector.Builder.addPath(builder, path.nodes, 0, fill)
                roundedMemory = builder.build()

                return roundedMemory!!
            }

        /**
         * Walks the modifier chain from its head and returns the first SemanticsModifierNode with
         * kind bit 8 whose configuration merges descendants. It stops as soon as no node further
         * down reports bit 8 in aggregateChildKindSet.
         */
        @JvmStatic
        fun outerMergingSemantics(layoutNode: LayoutNode): SemanticsModifierNode? {
            val head = layoutNode.nodes.head
            var node: Modifier.Node? = head
            if ((head.aggregateChildKindSet and 8) != 0) {
                while (node != null) {
                    if ((node.kindSet and 8) != 0 && node is SemanticsModifierNode &&
                        node.semanticsConfiguration.isMergingSemanticsOfDescendants
                    ) {
                        return node
                    }
                    if ((node.aggregateChildKindSet and 8) == 0) {
                        break
                    }
                    node = node.child
                }
            }
            return null
        }

        /**
         * Same walk as outerMergingSemantics, but it returns the first semantics node whether or
         * not it merges descendants.
         */
        @JvmStatic
        fun outerSemantics(layoutNode: LayoutNode): SemanticsModifierNode? {
            val head = layoutNode.nodes.head
            var node: Modifier.Node? = head
            if ((head.aggregateChildKindSet and 8) != 0) {
                while (node != null) {
                    if ((node.kindSet and 8) != 0 && node is SemanticsModifierNode) {
                        return node
                    }
                    if ((node.aggregateChildKindSet and 8) == 0) {
                        break
                    }
                    node = node.child
                }
            }
            return null
        }

        /**
         * Using min and max handles reversed selections: start 7 and end 3 give characters 3 up to
         * 7.
         */
        @JvmStatic
        fun selectedText(value: TextFieldValue): AnnotatedString {
            val text = value.annotatedString
            val selection = value.selection
            return text.subSequence(TextRange.min(selection), TextRange.max(selection))
        }

        /**
         * Puts 1 shl 32 as the type above the float bits: sp(14) gives 0x141600000.
         */
        @JvmStatic
        fun sp(value: Double): Long {
            return textUnitOf(4294967296L, value.toFloat())
        }

        @JvmStatic
        fun sp(value: Int): Long {
            return textUnitOf(4294967296L, value.toFloat())
        }

        @JvmStatic
        fun resolveUnspecifiedType() {
            TextUnit.typeOf(0L)
        }

        /**
         * Takes up to maxChars after the selection end, clamped to the text: length 10, selection
         * end 8 and maxChars 5 give characters 8 up to 10.
         */
        @JvmStatic
        fun textAfterSelection(value: TextFieldValue, maxChars: Int): AnnotatedString {
            val selection = value.selection
            val start = TextRange.max(selection)
            val end = TextRange.max(selection) + maxChars
            val text = value.annotatedString
            return text.subSequence(start, minOf(end, text.text.length))
        }

        /**
         * Takes up to maxChars before the selection start, clamped at 0: selection start 2 and
         * maxChars 5 give characters 0 up to 2.
         */
        @JvmStatic
        fun textBeforeSelection(value: TextFieldValue, maxChars: Int): AnnotatedString {
            val selection = value.selection
            val start = maxOf(0, TextRange.min(selection) - maxChars)
            val end = TextRange.min(selection)
            return value.annotatedString.subSequence(start, end)
        }

        @JvmStatic
        fun animatableOf(value: Float) = Animatable(value, VectorConverters.FLOAT, 0.01F)

        /**
         * A view not yet laid out is animated directly. A laid-out view is swapped for a visual
         * copy in sceneRoot at the position stored under key, which must be an IntArray or the
         * cast throws.
         */
        @JvmStatic
        fun viewForAnimate(
            transition: Transition,
            view: View,
            sceneRoot: ViewGroup,
            values: TransitionValues,
            key: String
        ): View {
            var result = view
            if (view.isLaidOut) {
                val position = values.values[key] as IntArray
                result = ViewCopies.createOrGetVisualCopy(view, sceneRoot, transition, position)
            }
            return result
        }

        /**
         * Packs x into the high 32 bits and y into the low: x 1.0 and y 2.0 give
         * 0x3F80000040000000. Masking y keeps its sign from spilling into x.
         */
        @JvmStatic
        fun dpOffset(x: Float, y: Float): Long {
            val high = x.toBits().toLong()
            return (y.toBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * INVALID_VALUE error for a value reached by path, with the value trimmed and no JSON
         * source attached.
         */
        @JvmStatic
        fun invalidValueAtPath(value: Any?, path: String): ParsingException {
            return ParsingException(
                ParsingExceptionReason.INVALID_VALUE,
                "Value '" + trimLength(value) + "' at path '" + path + "' is not valid"
            )
        }

        /**
         * Same packing as dpOffset, with width in the high 32 bits and height in the low.
         */
        @JvmStatic
        fun dpSize(width: Float, height: Float): Long {
            val high = width.toBits().toLong()
            return (height.toBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * INVALID_VALUE error for an array element, with the value trimmed, the array as source
         * and its summary.
         */
        @JvmStatic
        fun invalidArrayItem(value: Any?, key: String, array: JSONArray, index: Int): ParsingException {
            return ParsingException(
                ParsingExceptionReason.INVALID_VALUE,
                "Value '" + trimLength(value) + "' at " + index + " position of '" + key + "' is not valid",
                source = JsonArraySource(array),
                jsonSummary = SharedUtils.arraySummary(array)
            )
        }

        /**
         * Right and bottom are the offset plus the size: offset (10, 20) with size (30, 40) gives
         * Rect(10, 20, 40, 60).
         */
        @JvmStatic
        fun rectOf(offset: Long, size: Long): geometry.Rect {
            val left = Offset.xOf(offset)
            val top = Offset.yOf(offset)
            val offsetX = Offset.xOf(offset)
            val right = Size.widthOf(size) + offsetX
            val offsetY = Offset.yOf(offset)
            val bottom = Size.heightOf(size) + offsetY
            return geometry.Rect(left, top, right, bottom)
        }

        /**
         * Like invalidArrayItem but carries a cause, and it attaches no array summary.
         */
        @JvmStatic
        fun invalidArrayItemValue(
            array: JSONArray,
            key: String,
            index: Int,
            value: Any?,
            cause: Exception?
        ): ParsingException {
            return ParsingException(
                ParsingExceptionReason.INVALID_VALUE,
                "Value '" + trimLength(value) + "' at " + index + " position of '" + key + "' is not valid",
                cause,
                JsonArraySource(array)
            )
        }

        /**
         * Emits one layout node with the empty-box measure policy and no content, reusing the
         * existing node when not inserting. Every start call has a matching end, and the order
         * must not change.
         */
        @JvmStatic
        fun renderBox(modifier: Modifier, composer: Composer, changed: Int) {
            composer.startReplaceableGroup(-72882467)
            val measurePolicy = EmptyBoxMeasurePolicy.INSTANCE
            composer.startReplaceableGroup(-1323940314)
            // Composition locals are read at the call site, so the node gets the density, layout
            // direction and view configuration in effect there.
            val density = composer.consume(androidx.compose.ui.platform.b1_2.e_4) as Density
            val layoutDirection = composer.consume(androidx.compose.ui.platform.b1_2.k_3) as LayoutDirection
            val viewConfiguration = composer.consume(androidx.compose.ui.platform.b1_2.o_3) as ViewConfiguration
            val factory = ComposeUiNode.Setters.CONSTRUCTOR
            val skippableUpdate = SharedUtils.materializerOf(modifier)
            val flags = ((((changed shl 3) and 0x70) or 0x180) shl 9 and 0x1c00) or 6
            // A composer whose applier is not an Applier fails here, before any node is emitted.
            if (composer.applier !is Applier<*>) {
                SharedUtils.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // While inserting, a new node comes from the factory; otherwise the node already at
            // this slot is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            ComposeFunctions.setNodeValue(composer, measurePolicy, ComposeUiNode.Setters.SET_MEASURE_POLICY)
            ComposeFunctions.setNodeValue(composer, density, ComposeUiNode.Setters.SET_DENSITY)
            ComposeFunctions.setNodeValue(composer, layoutDirection, ComposeUiNode.Setters.SET_LAYOUT_DIRECTION)
            skippableUpdate.invoke(
                androidx.appcompat.widget.k_2.c(
                    composer,
                    viewConfiguration,
                    ComposeUiNode.Setters.SET_VIEW_CONFIGURATION,
                    composer
                ),
                composer,
                (flags shr 3) and 0x70
            )
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(1142320198)
            if (((flags shr 9) and 0xe and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }

        /**
         * INVALID_VALUE error for an object key, with the value trimmed, the JSON as source and
         * its summary; the list resolvers and readType throw or log it.
         */
        @JvmStatic
        fun invalidValue(json: JSONObject, key: String, value: Any?): ParsingException {
            return ParsingException(
                ParsingExceptionReason.INVALID_VALUE,
                "Value '" + trimLength(value) + "' for key '" + key + "' is not valid",
                source = JsonObjectSource(json),
                jsonSummary = SharedUtils.jsonSummary(json)
            )
        }

        /**
         * Same packing as dpOffset, with x in the high 32 bits and y in the low.
         */
        @JvmStatic
        fun velocity(x: Float, y: Float): Long {
            val high = x.toBits().toLong()
            return (y.toBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Like invalidValue but carries a cause, and it attaches no JSON summary.
         */
        @JvmStatic
        fun invalidValueWithCause(json: JSONObject, key: String, value: Any?, cause: Exception?): ParsingException {
            return ParsingException(
                ParsingExceptionReason.INVALID_VALUE,
                "Value '" + trimLength(value) + "' for key '" + key + "' is not valid",
                cause,
                JsonObjectSource(json)
            )
        }

        /**
         * Adds the head node of each layout child, last child first, so the vector ends with the
         * first child's head. requireLayoutNode throws if the node has no coordinator.
         */
        @JvmStatic
        fun addLayoutNodeChildren(vector: MutableVector<Modifier.Node>, node: DelegatableNode) {
            val children = requireLayoutNode(node).childrenVector
            var index = children.size
            if (index > 0) {
                index--
                val content = children.content
                do {
                    vector.add((content[index] as LayoutNode).nodes.head)
                } while (--index >= 0)
            }
        }

        /**
         * Bits 32 to 39 hold the type, and zero there means unspecified: sp(14) has 1 there and
         * gives false, while 0L gives true.
         */
        @JvmStatic
        fun isUnspecified(textUnit: Long): Boolean {
            return (textUnit and 0xff00000000L) == 0L
        }

        /**
         * Finds the interval whose start is at or before index and whose next start is after it.
         * For starts [0, 5, 10] and index 7: mid 1 has start 5 below 7, low becomes 2, and start
         * 10 is above 7, so the result is 1. Index 12 ends at 2.
         */
        @JvmStatic
        fun intervalIndexOf(index: Int, intervals: MutableVector<*>): Int {
            var high = intervals.size - 1
            var low = 0
            while (low < high) {
                val mid = (high - low) / 2 + low
                val content = intervals.content
                val start = (content[mid] as IntervalList.Interval<*>).startIndex
                if (start != index) {
                    if (start >= index) {
                        high = mid - 1
                        continue
                    }
                    low = mid + 1
                    if (index >= (content[low] as IntervalList.Interval<*>).startIndex) {
                        continue
                    }
                }
                low = mid
                break
            }
            return low
        }

        /**
         * MISSING_VALUE error for an absent key, with the JSON as source and its summary.
         */
        @JvmStatic
        fun missingValue(key: String, json: JSONObject): ParsingException {
            return ParsingException(
                ParsingExceptionReason.MISSING_VALUE,
                "Value for key '$key' is missing",
                source = JsonObjectSource(json),
                jsonSummary = SharedUtils.jsonSummary(json)
            )
        }

        /**
         * Uses the line's position from the measure result when it is recorded there. Otherwise it
         * asks the child and, if the child has the line, re-places the child and adds the child's
         * offset along the line's axis.
         */
        @JvmStatic
        fun calculateAlignmentLine(placeable: LookaheadCapablePlaceable, line: AlignmentLine): Int {
            val child = placeable.child
            check(child != null) {
                "Child of $placeable cannot be null when calculating alignment line"
            }
            val containsKey = placeable.measureResult.alignmentLines.containsKey(line)
            var position = Int.MIN_VALUE
            if (containsKey) {
                val value = placeable.measureResult.alignmentLines[line] as Int?
                if (value != null) {
                    position = value
                }
            } else {
                val positionInChild = child.get(line)
                // Int.MIN_VALUE from the child means it lacks the line; the result then stays
                // Int.MIN_VALUE.
                if (positionInChild != Int.MIN_VALUE) {
                    // Both flags are raised only around replace() and cleared right after, so
                    // later placement runs normally.
                    child.isShallowPlacing = true
                    placeable.isPlacingForAlignment = true
                    placeable.replace()
                    child.isShallowPlacing = false
                    placeable.isPlacingForAlignment = false
                    // Horizontal lines add the child's y; all others add its x, taken from the
                    // high 32 bits.
                    position = if (line is HorizontalAlignmentLine) {
                        IntOffset.yOf(child.position) + positionInChild
                    } else {
                        val childPosition = child.position
                        positionInChild + (childPosition shr 32).toInt()
                    }
                }
            }
            return position
        }

        /**
         * Runs the lambda on a fresh builder and then copies its settings into NavOptions; the
         * second and fourth constructor arguments are always false.
         */
        @JvmStatic
        fun navOptions(optionsBuilder: (NavOptionsBuilder) -> Unit): NavOptions {
            val builder = NavOptionsBuilder()
            optionsBuilder(builder)
            val launchSingleTop = builder.launchSingleTop
            val animations = builder.animBuilder
            val popUpToId = builder.popUpToId
            val popUpToInclusive = builder.popUpToInclusive
            return NavOptions(
                launchSingleTop,
                false,
                popUpToId,
                false,
                popUpToInclusive,
                animations.enterAnim,
                animations.exitAnim,
                animations.popEnterAnim,
                animations.popExitAnim
            )
        }

        /**
         * Tests bit 26 of the info word, slot 1 of the record.
         */
        @JvmStatic
        fun containsMark(groups: IntArray, address: Int): Boolean {
            return (groups[address * 5 + 1] and 0x4000000) != 0
        }

        /**
         * Appends an OffsetModifier after the existing modifier chain.
         */
        @JvmStatic
        fun offset(modifier: Modifier, x: Float, y: Float): Modifier {
            return modifier.then(OffsetModifier(x, y))
        }

        /**
         * Starts at the parent, so the node itself is never tested; returns the nearest ancestor
         * that matches, or null.
         */
        @JvmStatic
        fun findParent(layoutNode: LayoutNode, predicate: (LayoutNode) -> Boolean): LayoutNode? {
            var parent = layoutNode.parent
            while (parent != null) {
                if (predicate(parent)) {
                    return parent
                }
                parent = parent.parent
            }
            return null
        }

        /**
         * Mask bit 0 resets x to 0 and bit 1 resets y, so mask 3 gives offset(0, 0).
         */
        @JvmStatic
        fun offsetDefault(modifier: Modifier, x: Float, y: Float, mask: Int): Modifier {
            return offset(modifier, if ((mask and 1) != 0) 0.0F else x, if ((mask and 2) != 0) 0.0F else y)
        }

        /**
         * Reads slot 3 of the record, the value that updateGroupSize writes.
         */
        @JvmStatic
        fun groupSize(groups: IntArray, address: Int): Int {
            return groups[address * 5 + 3]
        }

        /**
         * Fills the hint only when a connection was created and no hint is set yet. It copies the
         * hint of the nearest WithHint ancestor, and the climb stops at the first parent that is
         * not a View.
         */
        @JvmStatic
        fun onCreateInputConnection(connection: InputConnection?, info: EditorInfo, view: View) {
            if (connection != null && info.hintText == null) {
                var parent: ViewParent? = view.parent
                while (parent is View) {
                    if (parent is WithHint) {
                        info.hintText = (parent as WithHint).hint
                        return
                    }
                    parent = parent.parent
                }
            }
        }

        /**
         * Tests bit 28 of the info word.
         */
        @JvmStatic
        fun hasAux(groups: IntArray, address: Int): Boolean {
            return (groups[address * 5 + 1] and 0x10000000) != 0
        }

        /**
         * Masking the float bits to the low 32 stops a negative value from sign-extending into the
         * type bits; type is expected to occupy only the high half.
         */
        @JvmStatic
        fun textUnitOf(type: Long, value: Float): Long {
            return type or (value.toBits().toLong() and 0xffffffffL)
        }

        /**
         * Returns a new array two slots longer, with key at index and value at index + 1: [a, b]
         * with index 0 becomes [key, value, a, b].
         */
        @JvmStatic
        fun insertEntryAtIndex(key: Any?, value: Any?, array: Array<Any?>, index: Int): Array<Any?> {
            val result = arrayOfNulls<Any>(array.size + 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index + 2, index, array.size)
            result[index] = key
            result[index + 1] = value
            return result
        }

        /**
         * Unchecked cast of the one shared empty map, so every key and value type gets the same
         * instance.
         */
        @JvmStatic
        fun <K, V> emptyPersistentHashMap(): PersistentHashMap<K, V> {
            return PersistentHashMap.EMPTY as PersistentHashMap<K, V>
        }

        /**
         * Tests bit 30 of the info word.
         */
        @JvmStatic
        fun isNode(groups: IntArray, address: Int): Boolean {
            return (groups[address * 5 + 1] and 0x40000000) != 0
        }

        /**
         * Returns the packed Offset of the local origin in root coordinates.
         */
        @JvmStatic
        fun positionInRoot(coordinates: LayoutCoordinates): Long {
            return coordinates.localToRoot(Offset.ZERO)
        }

        /**
         * Turns a miss from anchorLocationOf into its insertion point: -3 becomes 2, while a found
         * index is returned unchanged.
         */
        @JvmStatic
        fun insertionPointOf(anchors: ArrayList<Anchor>, location: Int, effectiveSize: Int): Int {
            var index = anchorLocationOf(anchors, location, effectiveSize)
            if (index < 0) {
                index = -(index + 1)
            }
            return index
        }

        /**
         * JSONObject.NULL counts as absent, so both give MISSING_VALUE; a present value the
         * validator rejects throws INVALID_VALUE.
         */
        @JvmStatic
        fun readType(json: JSONObject, validator: ObjectCheck, logger: ParsingErrorLogger, env: ParsingEnvironment): Any {
            var value = json.opt("type")
            if (value == JSONObject.NULL) {
                value = null
            }
            if (value == null) {
                throw missingValue("type", json)
            }
            if (!validator.isValid(value)) {
                throw invalidValue(json, "type", value)
            }
            return value
        }

        /**
         * Low 26 bits of the info word: info 0x44000009 gives 9.
         */
        @JvmStatic
        fun nodeCount(groups: IntArray, address: Int): Int {
            return groups[address * 5 + 1] and 0x3ffffff
        }

        /**
         * Delegates to the checked overload with a fixed validator instance.
         */
        @JvmStatic
        fun readType(json: JSONObject, logger: ParsingErrorLogger, env: ParsingEnvironment): Any {
            return readType(json, com.applovin.exoplayer2.a0_2(26), logger, env)
        }

        /**
         * Removes the pair at index and index + 1: [key, value, a, b] with index 0 becomes [a, b].
         */
        @JvmStatic
        fun removeEntryAtIndex(array: Array<Any?>, index: Int): Array<Any?> {
            val result = arrayOfNulls<Any>(array.size - 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 2, array.size)
            return result
        }

        /**
         * Requires the node to have a coordinator. When the node is its coordinator's tail and the
         * kind includes self in traversal, the wrapped coordinator is returned instead, and it
         * must not be null.
         */
        @JvmStatic
        fun requireCoordinator(node: DelegatableNode, kind: Int): NodeCoordinator {
            var coordinator = node.node.coordinator!!
            if (coordinator.tail === node && ComposeUtils.includeSelfInTraversal(kind)) {
                coordinator = coordinator.wrapped!!
            }
            return coordinator
        }

        /**
         * Returns a copy without the element at index, one slot shorter.
         */
        @JvmStatic
        fun removeNodeAtIndex(array: Array<Any?>, index: Int): Array<Any?> {
            val result = arrayOfNulls<Any>(array.size - 1)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 1, array.size)
            return result
        }

        /**
         * Throws NullPointerException when the node has no coordinator.
         */
        @JvmStatic
        fun requireLayoutNode(node: DelegatableNode): LayoutNode {
            val coordinator = node.node.coordinator!!
            return coordinator.layoutNode
        }

        /**
         * Adds the number of set bits in the info word's bits from 28 upward to the data anchor:
         * info 0x50000000 shifts to 5, which has 2 bits, giving dataAnchor + 2.
         */
        @JvmStatic
        fun slotAnchor(groups: IntArray, address: Int): Int {
            val base = address * 5
            val dataAnchor = groups[base + 4]
            return countOneBits(groups[base + 1] shr 28) + dataAnchor
        }

        /**
         * Throws NullPointerException when the layout node has no owner.
         */
        @JvmStatic
        fun requireOwner(node: DelegatableNode): Owner {
            return requireLayoutNode(node).owner!!
        }
    }
}
