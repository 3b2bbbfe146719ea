/*
 * Draws the antihack card as an AnimatedVisibility content block by calling the composer directly,
 * node by node, in the order the card is laid out. invoke builds an outer column, then a clickable
 * header row holding a column with the title and a subtitle, then an action row whose content
 * depends on isDue, and last a divider. Each node repeats one pattern: its own composer.A reads,
 * the composer.k() guard, the choice between composer.G and composer.n, and then its policy and
 * the shared setters passed on. Each part is followed by a fixed run of composer.F and composer.p
 * calls, and those counts follow the nesting.
 */
package app.storage

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.platform.r2_2
import ads.TextComponents.DisplayText
import kotlin.jvm.internal.Lambda
import y.m4_2
import d0.*
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Check

/**
 * Three-argument lambda for the antihack card: a clickable header with title and subtitle, then
 * either a navigate button (isDue) or a dark OK box, then a divider. navController goes only
 * to the two click actions.
 */
class AntihackCard(
    @JvmField val navController: androidx.navigation.NavHostController,
    @JvmField val isDue: Boolean,
    @JvmField val bounceOffset: androidx.compose.runtime.State<Float>
) : Lambda<Unit>(3), Function3<androidx.compose.animation.AnimatedVisibilityScope, d0.h_2, Int, Unit> {

    /**
     * scope and overrides are not read in this body. Every step writes into composer, so the call
     * order below is also the order of the card's parts.
     */
    override fun invoke(scope: androidx.compose.animation.AnimatedVisibilityScope, composer: d0.h_2, overrides: Int) {
        // Every modifier in invoke starts from this empty Modifier, so nothing outside invoke
        // shapes the card's nodes.
        val modifier = androidx.compose.ui.Modifier
        // Only the outer column gets fillMaxWidth here; the header row adds its own after the
        // click modifier, and the action row has none.
        val fillWidth = modifier.fillMaxWidth()
        // Start alignment is shared by the outer column and the text column, which passes it again
        // to b.a_2.o.
        val horizontalAlignment = androidx.compose.ui.Alignment.Start

        // Outer column
        composer.t(-483455358)
        // Like horizontalAlignment, this Top arrangement is reused for the text column.
        val verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top
        // The column's policy comes from r.k_2.a with this arrangement, the alignment and the
        // composer, and is later handed to a0.b_2.r0 together with setMeasurePolicy.
        val columnPolicy = r.k_2.a(verticalArrangement, horizontalAlignment, composer)
        composer.t(-1323940314)
        // These three keys are reused by every nested node below. Each node reads its own values
        // through composer.A rather than reusing the outer column's locals.
        val localDensity = androidx.compose.ui.platform.b1_2.e_4
        val density = composer.A(localDensity) as Density
        val localLayoutDirection = androidx.compose.ui.platform.b1_2.k_3
        val layoutDirection = composer.A(localLayoutDirection) as LayoutDirection
        val localViewConfiguration = androidx.compose.ui.platform.b1_2.o_3
        val viewConfiguration = composer.A(localViewConfiguration) as r2_2
        // One createNode is shared by the outer column and every nested node.
        val createNode = j1.f_2.a_2.b_4
        // columnContent is built from fillWidth and given to d_2.g below, together with the result
        // of the setters call.
        val columnContent = mb.c0_2.N(fillWidth)
        // Every node repeats this guard: if composer.k() is not a d0.d_2, mb.c0_2.J() runs and a
        // NullPointerException is thrown before any node is built.
        if (composer.k() !is d0.d_2) {
            mb.c0_2.J()
            throw NullPointerException()
        }
        composer.y()
        // composer.G(createNode) runs only when composer.f() is true; otherwise composer.n() is
        // called instead. Each nested node repeats this choice.
        if (composer.f()) {
            composer.G(createNode)
        } else {
            composer.n()
        }
        composer.z()
        // setMeasurePolicy and the three setters fetched after it are read once and shared by
        // every node built in invoke.
        val setMeasurePolicy = j1.f_2.a_2.e_4
        // The setters fetched here are passed again to androidx.appcompat.widget.k_2.e for each
        // nested node, paired with that node's own policy, density, direction and configuration.
        a0.b_2.r0(composer, columnPolicy, setMeasurePolicy)
        val setDensity = j1.f_2.a_2.d_4
        a0.b_2.r0(composer, density, setDensity)
        val setLayoutDirection = j1.f_2.a_2.f
        a0.b_2.r0(composer, layoutDirection, setLayoutDirection)
        val setViewConfiguration = j1.f_2.a_2.g
        // The outer column calls a0.b_2.r0 once for each value and uses
        // androidx.appcompat.widget.k_2.c for the view configuration only. Each nested node
        // instead passes all four value and setter pairs to k_2.e in a single call.
        com.applovin.impl.mediation.b.b.d_2.g(
            0,
            columnContent,
            androidx.appcompat.widget.k_2.c(composer, viewConfiguration, setViewConfiguration, composer),
            composer,
            2058660585,
            -1163856341
        )

        // Remembered interaction source for the clickable header row
        composer.t(-492369756)
        // A new MutableInteractionSource is created and stored only when the read value is the sentinel d0.h_2.a_2.a.
        // Otherwise the earlier instance is kept, so clicks keep one source across passes.
        var interactionSource = composer.u()
        // The check uses ===, so only that exact sentinel object leads to creation. After this
        // block the value is either the new source or the stored one, which the cast below depends
        // on.
        if (interactionSource === d0.h_2.a_2.a) {
            interactionSource = MutableInteractionSource()
            composer.o(interactionSource)
        }
        composer.F()
        // The whole header row takes clicks, and they go to AntihackTabAction(navController). The
        // same interactionSource is also handed to the ripple indication.
        val headerModifier = (
            o.s_2.c(
                modifier,
                interactionSource as MutableInteractionSource,
                ripple(true, color = Color(4280361769L)),
                false,
                null,
                AntihackTabAction(navController),
                28
            )
        ).fillMaxWidth()

        // Header row
        val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        // The header row passes key 693286680 to composer.t, the same key the action row and the
        // confirmation row use, and all three get their policies from r.q0_2.a.
        composer.t(693286680)
        // Arrangement.Start and verticalAlignment go to r.q0_2.a here. The action row passes
        // Arrangement.End and the confirmation row Arrangement.Center, both with the same vertical
        // alignment.
        val headerRowPolicy = r.q0_2.a(androidx.compose.foundation.layout.Arrangement.Start, verticalAlignment, composer)
        composer.t(-1323940314)
        val headerRowDensity = composer.A(localDensity) as Density
        val headerRowLayoutDirection = composer.A(localLayoutDirection) as LayoutDirection
        val headerRowViewConfiguration = composer.A(localViewConfiguration) as r2_2
        // headerRowContent is built from headerModifier, so the click handling and ripple belong
        // to this row node and not to the text inside it.
        val headerRowContent = mb.c0_2.N(headerModifier)
        if (composer.k() !is d0.d_2) {
            mb.c0_2.J()
            throw NullPointerException()
        }
        composer.y()
        if (composer.f()) {
            composer.G(createNode)
        } else {
            composer.n()
        }
        // The last key here, -678309503, is used again for the action row and is passed by hand
        // for the confirmation row.
        com.applovin.impl.mediation.b.b.d_2.g(
            0,
            headerRowContent,
            androidx.appcompat.widget.k_2.e(
                composer, composer, headerRowPolicy, setMeasurePolicy, composer, headerRowDensity, setDensity,
                composer, headerRowLayoutDirection, setLayoutDirection, composer, headerRowViewConfiguration,
                setViewConfiguration, composer
            ),
            composer,
            2058660585,
            -678309503
        )

        // Text column inside the header row
        val textColumnModifier = cb.k_2.u(modifier, 1.0f)
        // b.a_2.o receives the two keys that the outer column passed to composer.t one at a time,
        // along with the same arrangement and alignment.
        val textColumnPolicy = b.a_2.o(composer, -483455358, verticalArrangement, horizontalAlignment, composer, -1323940314)
        val textColumnDensity = composer.A(localDensity) as Density
        val textColumnLayoutDirection = composer.A(localLayoutDirection) as LayoutDirection
        val textColumnViewConfiguration = composer.A(localViewConfiguration) as r2_2
        val textColumnContent = mb.c0_2.N(textColumnModifier)
        if (composer.k() !is d0.d_2) {
            mb.c0_2.J()
            throw NullPointerException()
        }
        composer.y()
        if (composer.f()) {
            composer.G(createNode)
        } else {
            composer.n()
        }
        // The text column passes -1163856341 here, as the outer column does, while the rows pass
        // -678309503 in this position.
        com.applovin.impl.mediation.b.b.d_2.g(
            0,
            textColumnContent,
            androidx.appcompat.widget.k_2.e(
                composer, composer, textColumnPolicy, setMeasurePolicy, composer, textColumnDensity, setDensity,
                composer, textColumnLayoutDirection, setLayoutDirection, composer, textColumnViewConfiguration,
                setViewConfiguration, composer
            ),
            composer,
            2058660585,
            -1163856341
        )
        // The title comes from a fixed resource read through cb.j_2.M0 with the composer, and it
        // does not change with isDue.
        val title = cb.j_2.M0(2131820634, composer)
        // white is reused for the title, for the due button's colours and as the base of the arrow
        // tint.
        val white = t0.q_2.d
        // bold is shared by the title and the OK label.
        val bold = u1.o_2.g
        DisplayText(
            title,
            null,
            0.0f,
            a0.d_2.c0(16),
            white,
            null,
            bold,
            null,
            0L,
            null,
            null,
            0L,
            1,
            null,
            null,
            composer,
            1600512,
            384,
            28582
        )
        // subtitleId is assigned in both branches, so it always has a value before cb.j_2.M0 reads
        // it.
        val subtitleId: Int
        // Each branch passes its own key to composer.t before choosing the string. The composer.F
        // after M0 follows whichever branch ran.
        if (isDue) {
            // Each branch passes its own key, so the due and the not-due subtitle choices never
            // share one.
            composer.t(948968771)
            subtitleId = 2131820963
        } else {
            composer.t(948968829)
            subtitleId = 2131820731
        }
        val subtitle = cb.j_2.M0(subtitleId, composer)
        composer.F()
        val subtitleModifier = cb.j_2.E0(modifier, 0.0f, 2.0f, 0.0f, 0.0f, 13)
        val grey = cb.j_2.c(4288190881L)
        // The subtitle receives subtitleModifier where the title passes null, and 2 where the
        // title passes 1 in the same later position.
        DisplayText(
            subtitle,
            subtitleModifier,
            0.0f,
            a0.d_2.c0(16),
            grey,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            2,
            null,
            null,
            composer,
            27696,
            384,
            28644
        )
        // Ends the text column and header row, so the action row below starts as a sibling inside
        // the outer column.
        composer.F()
        composer.F()
        composer.p()
        composer.F()
        composer.F()

        // Action row
        val actionArrangement = androidx.compose.foundation.layout.Arrangement.End
        // The action row comes after the header row's closing run, so it is built as a sibling
        // inside the outer column, with Arrangement.End handed to r.q0_2.a.
        composer.t(693286680)
        val actionRowPolicy = r.q0_2.a(actionArrangement, verticalAlignment, composer)
        composer.t(-1323940314)
        val actionRowDensity = composer.A(localDensity) as Density
        val actionRowLayoutDirection = composer.A(localLayoutDirection) as LayoutDirection
        val actionRowViewConfiguration = composer.A(localViewConfiguration) as r2_2
        // actionRowContent uses the plain modifier, so unlike the header this row has no click
        // handling and no fillMaxWidth.
        val actionRowContent = mb.c0_2.N(modifier)
        if (composer.k() !is d0.d_2) {
            mb.c0_2.J()
            throw NullPointerException()
        }
        composer.y()
        if (composer.f()) {
            composer.G(createNode)
        } else {
            composer.n()
        }
        com.applovin.impl.mediation.b.b.d_2.g(
            0,
            actionRowContent,
            androidx.appcompat.widget.k_2.e(
                composer, composer, actionRowPolicy, setMeasurePolicy, composer, actionRowDensity, setDensity,
                composer, actionRowLayoutDirection, setLayoutDirection, composer, actionRowViewConfiguration,
                setViewConfiguration, composer
            ),
            composer,
            2058660585,
            -678309503
        )
        // bounceOffset is read only in this branch, so its value affects the icon only while
        // isDue is true.
        if (isDue) {
            // As with the subtitle, each branch first passes its own key to composer.t: 948969508
            // here and 948971426 in the else branch.
            composer.t(948969508)
            // The arrow's modifier starts from a 30dp size. bounceOffset's current value goes
            // through StateValues.floatValue into a0.d_2.q0, so each run of this branch picks up
            // the latest animated value.
            y.k1_2.b(
                Icons.Filled.ArrowForward,
                null,
                a0.d_2.q0(
                    cb.j_2.E0(modifier.size(30.0f.dp), 0.0f, 0.0f, 5.0f, 0.0f, 11),
                    StateValues.floatValue(bounceOffset),
                    0.0f,
                    2
                ),
                t0.q_2.c(white, 1.0f),
                composer,
                3120,
                0
            )
            // Tapping the 79 by 38 button runs AntihackTabNavigateAction(navController). Its label
            // is ComposableSingletons.buttonLabelFive.
            val navigateAction = AntihackTabNavigateAction(navController)
            // The button is 79 by 38, and buttonShape below gives it 8dp rounded corners.
            val buttonModifier = modifier.size(79.0f.dp, 38.0f.dp)
            val buttonShape = RoundedCornerShape(8.0f.dp)
            val contentPadding = y.i_2.a
            // navigateAction is passed first and buttonShape sixth, and the colours come from
            // y.i_2.a, which receives white as its second argument.
            y.m_2.a(
                navigateAction,
                buttonModifier,
                false,
                null,
                null,
                buttonShape,
                null,
                y.i_2.a(cb.j_2.c(4293288782L), white, composer, 32822, 12),
                null,
                ComposableSingletons.buttonLabelFive,
                composer,
                805306416,
                348
            )
            // Only one composer.F follows here, while the else branch, which builds a box and a
            // row, ends with a much longer run.
            composer.F()
        } else {
            composer.t(948971426)
            // The OK box is 80 by 40, slightly larger than the due button. Background and
            // clip both use an 8.0f shape, so the fill matches the clipped corners.
            val okBoxSize = modifier.size(80.0f.dp, 40.0f.dp)
            val okBoxColor = cb.j_2.c(4281810246L)
            // The same 8dp radius as the due button's shape, so both branches show matching
            // corners.
            val cornerRadius = 8.0f
            val okBoxModifier = cb.j_2.D(
                cb.j_2.u(okBoxSize, okBoxColor, RoundedCornerShape(cornerRadius.dp)),
                RoundedCornerShape(cornerRadius.dp)
            )

            // Box around the confirmation row
            val boxPolicy = androidx.fragment.app.n_2.b(composer, 733328855, androidx.compose.ui.Alignment.Center, false, composer, -1323940314)
            // androidx.fragment.app.n_2.b receives the box's two keys, Alignment.Center and false,
            // and returns the box's policy.
            val boxDensity = composer.A(localDensity) as Density
            val boxLayoutDirection = composer.A(localLayoutDirection) as LayoutDirection
            val boxViewConfiguration = composer.A(localViewConfiguration) as r2_2
            val boxContent = mb.c0_2.N(okBoxModifier)
            if (composer.k() !is d0.d_2) {
                mb.c0_2.J()
                throw NullPointerException()
            }
            composer.y()
            if (composer.f()) {
                composer.G(createNode)
            } else {
                composer.n()
            }
            // The box passes -2137368960 in the position where the rows pass -678309503.
            com.applovin.impl.mediation.b.b.d_2.g(
                0,
                boxContent,
                androidx.appcompat.widget.k_2.e(
                    composer, composer, boxPolicy, setMeasurePolicy, composer, boxDensity, setDensity,
                    composer, boxLayoutDirection, setLayoutDirection, composer, boxViewConfiguration,
                    setViewConfiguration, composer
                ),
                composer,
                2058660585,
                -2137368960
            )

            // Confirmation row with icon and label
            val centerArrangement = androidx.compose.foundation.layout.Arrangement.Center
            // The confirmation row's steps come after the box's and before any composer.F, which
            // places the row inside the box.
            composer.t(693286680)
            val okRowPolicy = r.q0_2.a(centerArrangement, verticalAlignment, composer)
            composer.t(-1323940314)
            val okRowDensity = composer.A(localDensity) as Density
            val okRowLayoutDirection = composer.A(localLayoutDirection) as LayoutDirection
            val okRowViewConfiguration = composer.A(localViewConfiguration) as r2_2
            // okRowContent also uses the plain modifier, so the row takes only the size its
            // content needs inside the box.
            val okRowContent = mb.c0_2.N(modifier)
            if (composer.k() !is d0.d_2) {
                mb.c0_2.J()
                throw NullPointerException()
            }
            composer.y()
            if (composer.f()) {
                composer.G(createNode)
            } else {
                composer.n()
            }
            // Here okRowContent.b0 is called directly, and the two composer.t keys that d_2.g
            // takes for the other rows are passed by hand just below.
            okRowContent.invoke(
                androidx.appcompat.widget.k_2.e(
                    composer, composer, okRowPolicy, setMeasurePolicy, composer, okRowDensity, setDensity,
                    composer, okRowLayoutDirection, setLayoutDirection, composer, okRowViewConfiguration,
                    setViewConfiguration, composer
                ),
                composer,
                0
            )
            composer.t(2058660585)
            composer.t(-678309503)
            val green = t0.q_2.f
            // Icon and label share green so they read as one unit on the dark box.
            y.k1_2.b(
                Icons.Filled.Check,
                null,
                cb.j_2.E0(modifier.size(25.0f.dp), 0.0f, 0.0f, 5.0f, 0.0f, 11),
                green,
                composer,
                3504,
                0
            )
            // The OK label text comes from app.R.string.ok through cb.j_2.M0, with green and bold
            // passed with it.
            m4_2.c(
                cb.j_2.M0(app.R.string.ok, composer),
                null,
                green,
                a0.d_2.c0(14),
                null,
                bold,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                200064,
                0,
                65490
            )
            // These calls end, in order, the confirmation row, the box and this branch's group.
            // Adding or removing a nested node changes how many are needed.
            composer.F()
            composer.F()
            // In this run, each composer.p has two composer.F calls before it and two after it,
            // the same pattern that follows every other node in invoke.
            composer.p()
            composer.F()
            composer.F()
            composer.F()
            composer.F()
            composer.p()
            composer.F()
            composer.F()
            composer.F()
        }
        // Both branches have closed their own nodes by this point, so this run ends the action row
        // and what remains open around it.
        composer.F()
        composer.F()
        composer.p()
        composer.F()
        composer.F()
        composer.F()
        composer.F()
        // This run has ten calls, two of them composer.p; it has the same shape as the else
        // branch's run minus its final composer.F.
        composer.p()
        composer.F()
        composer.F()

        // Divider below the content
        y.e0_2.a(
            cb.j_2.C0(modifier, 0.0f, 10.0f, 1),
            cb.j_2.c(4281414717L),
            1.0f,
            0.0f,
            composer,
            438,
            8
        )
        // Ends the outer column opened at the top. This must stay the last step of invoke.
        composer.F()
        composer.F()
        composer.p()
        composer.F()
        composer.F()
    }
}
