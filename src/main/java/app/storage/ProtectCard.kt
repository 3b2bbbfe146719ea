/*
 * Renders the protect entry of the list with the layout of BoostCard: a full-width clickable row
 * holding a title and subtitle column and a trailing area, followed by a divider. It works
 * directly on composerArg, so the body is a flat run of opening calls, node setup, content calls
 * and closing calls whose nesting has to stay balanced. isDue picks both the subtitle and the
 * trailing area, either an arrow offset by bounceOffset with a button, or an OK badge. The row and
 * the button each navigate through their own action class built from navigator.
 */
package app.storage

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import ads.TextComponents as ScreenHelper
import androidx.compose.ui.platform.r2_2
import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda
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
 * Three-argument function object. The first two arguments must be AnimatedVisibilityScope and d0.h_2, and the third
 * must be a Number, or the casts throw ClassCastException. It draws a row that navigates on click,
 * holding a title and a subtitle chosen by isDue, then a bottom line.
 */
class ProtectCard(
    val navigator: androidx.navigation.NavHostController,
    val isDue: Boolean,
    val bounceOffset: State<Float>
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {
    override fun invoke(animatedScope: Any?, composerArg: Any?, changed: Any?): Any {
        // These casts run before any drawing, so a wrongly typed argument fails here and never
        // leaves a half-opened block behind.
        animatedScope as androidx.compose.animation.AnimatedVisibilityScope
        composerArg as d0.h_2

        (changed as Number).toInt()

        // The empty Modifier object; every node starts its own chain from it, so no node picks up
        // another node's modifiers.
        val modifier = androidx.compose.ui.Modifier
        // Only the outer column uses this; the clickable row calls fillMaxWidth on its own chain.
        val fillModifier = modifier.fillMaxWidth()
        // Also handed to b.a_2.o for the title column.
        val alignment = androidx.compose.ui.Alignment.Start
        // Each key passed to composerArg.t here is paired with a later composerArg.F. The closing
        // calls near the end have to keep pace with every block opened from here on.
        composerArg.t(-483455358)
        val verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top
        // The policy is computed before the node exists and is handed to r0 with setMeasurePolicy
        // only after the node is set up.
        val columnMeasurePolicy = r.k_2.a(verticalArrangement, alignment, composerArg)
        composerArg.t(-1323940314)
        val densityKey = androidx.compose.ui.platform.b1_2.e_4
        // A value of another type under densityKey, layoutDirectionKey or viewConfigurationKey
        // would throw ClassCastException at these casts, here and at every node below.
        val density = composerArg.A(densityKey) as Density
        val layoutDirectionKey = androidx.compose.ui.platform.b1_2.k_3
        val layoutDirection = composerArg.A(layoutDirectionKey) as LayoutDirection
        val viewConfigurationKey = androidx.compose.ui.platform.b1_2.o_3
        val viewConfiguration = composerArg.A(viewConfigurationKey) as r2_2
        // The same composeUiNode is given to composerArg.G for every node in this method: column,
        // rows and box alike.
        val composeUiNode = j1.f_2.a_2.b_4
        // columnContent comes from fillModifier and is later passed to d_2.g together with the
        // value k_2.c returns.
        val columnContent = mb.c0_2.N(fillModifier)

        // This check is repeated before every node below. Keep it in front of composerArg.y() in
        // any new block.
        if (composerArg.k() !is d0.d_2) mb.c0_2.J()
        composerArg.y()

        // Per node, exactly one of G or n runs, chosen by composerArg.f(); the same pattern
        // repeats unchanged at every node.
        if (composerArg.f()) composerArg.G(composeUiNode) else composerArg.n()

        // z() is called only here, after the outer column's node; the later nodes go straight on
        // to their setters.
        composerArg.z()

        val setMeasurePolicy = j1.f_2.a_2.e_4
        // Measure policy, density and layout direction are applied in this order. The
        // view-configuration setter is applied inside k_2.c instead of by r0.
        a0.b_2.r0(composerArg, columnMeasurePolicy, setMeasurePolicy)
        val setDensity = j1.f_2.a_2.d_4
        a0.b_2.r0(composerArg, density, setDensity)
        val setLayoutDirection = j1.f_2.a_2.f
        a0.b_2.r0(composerArg, layoutDirection, setLayoutDirection)
        // Later nodes pass this setter to k_2.e together with the other three setters and their
        // values.
        val setViewConfiguration = j1.f_2.a_2.g

        // The trailing key -1163856341 is the one every column block passes, while row blocks pass
        // -678309503 and the box passes -2137368960.
        com.applovin.impl.mediation.b.b.d_2.g(
            0,
            columnContent,
            androidx.appcompat.widget.k_2.c(
                composerArg,
                viewConfiguration,
                setViewConfiguration,
                composerArg
            ),
            composerArg,
            2058660585,
            -1163856341
        )

        // The t call with -492369756 and the F below enclose only the interaction-source lookup,
        // before the row is built.
        composerArg.t(-492369756)
        // A new MutableInteractionSource is built only when the slot returns the d0.h_2.a_2.a marker. It is then
        // handed to composerArg.o, so later passes read the same object back.
        var interactionSource = composerArg.u()
        // Compared by identity, so only that exact marker object triggers creation; any other
        // stored value is reused as it is.
        if (interactionSource === d0.h_2.a_2.a) {
            interactionSource = MutableInteractionSource()
            composerArg.o(interactionSource)
        }

        composerArg.F()


        // If the slot ever held something other than a MutableInteractionSource, this cast would throw.
        val clickTrigger = interactionSource as MutableInteractionSource

        // Clickable row that opens the next screen
        val rowModifier = (
            o.s_2.c(
                modifier,
                clickTrigger,
                ripple(true, color = Color(4280361769L)),
                false,
                null,
                ProtectRowClickAction(navigator),
                28
            )
        ).fillMaxWidth()

        // Every row below shares this vertical alignment.
        val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically

        // Row blocks open with 693286680 followed by -1323940314, while the title column passes
        // -483455358 and -1323940314 to b.a_2.o instead of opening them here.
        composerArg.t(693286680)
        val rowPolicy = r.q0_2.a(
            androidx.compose.foundation.layout.Arrangement.Start,
            verticalAlignment,
            composerArg
        )
        composerArg.t(-1323940314)

        // These reads use the same three keys as the outer column. Each node reads its own copy
        // instead of reusing the earlier values.
        val rowDensity = composerArg.A(densityKey) as Density
        val rowLayoutDirection = composerArg.A(layoutDirectionKey) as LayoutDirection
        val rowViewConfiguration = composerArg.A(viewConfigurationKey) as r2_2
        // rowModifier, built with ProtectRowClickAction and the bounded ripple, feeds this node,
        // so the click belongs to the row and not to the outer column.
        val rowContent = mb.c0_2.N(rowModifier)

        if (composerArg.k() !is d0.d_2) mb.c0_2.J()
        composerArg.y()

        if (composerArg.f()) composerArg.G(composeUiNode) else composerArg.n()

        // The outer column paired k_2.c with separate r0 calls; from this node on, k_2.e takes all
        // four values and setters in one call.
        com.applovin.impl.mediation.b.b.d_2.g(
            0,
            rowContent,
            androidx.appcompat.widget.k_2.e(
                composerArg,
                composerArg,
                rowPolicy,
                setMeasurePolicy,
                composerArg,
                rowDensity,
                setDensity,
                composerArg,
                rowLayoutDirection,
                setLayoutDirection,
                composerArg,
                rowViewConfiguration,
                setViewConfiguration,
                composerArg
            ),
            composerArg,
            2058660585,
            -678309503
        )

        // cb.k_2.u gets 1.0f at the place where BoostCard gives its text column weight(1f).
        val textColumnModifier = cb.k_2.u(
            modifier,
            1.0f
        )

        // b.a_2.o receives the same keys, arrangement and alignment that the outer column sets up
        // by hand. Changing one and not the other makes the two columns differ.
        val textColumnPolicy = b.a_2.o(
            composerArg,
            -483455358,
            verticalArrangement,
            alignment,
            composerArg,
            -1323940314
        )

        val textColumnDensity = composerArg.A(densityKey) as Density
        val textColumnLayoutDirection = composerArg.A(layoutDirectionKey) as LayoutDirection
        val textColumnViewConfiguration = composerArg.A(viewConfigurationKey) as r2_2
        val textColumnContent = mb.c0_2.N(textColumnModifier)

        if (composerArg.k() !is d0.d_2) mb.c0_2.J()
        composerArg.y()

        if (composerArg.f()) composerArg.G(composeUiNode) else composerArg.n()

        // Stored first and then passed to d_2.g, whereas the row above builds the same kind of
        // value inline in its d_2.g call; both are computed before d_2.g runs.
        val textColumnUpdate = androidx.appcompat.widget.k_2.e(
            composerArg,
            composerArg,
            textColumnPolicy,
            setMeasurePolicy,
            composerArg,
            textColumnDensity,
            setDensity,
            composerArg,
            textColumnLayoutDirection,
            setLayoutDirection,
            composerArg,
            textColumnViewConfiguration,
            setViewConfiguration,
            composerArg
        )

        com.applovin.impl.mediation.b.b.d_2.g(
            0,
            textColumnContent,
            textColumnUpdate,
            composerArg,
            2058660585,
            -1163856341
        )


        // Strings here are read by passing the resource id and the composer to cb.j_2.M0, the same
        // way as for the subtitle below.
        val title = cb.j_2.M0(2131820715, composerArg)

        // textColor also tints the arrow and is the button's content colour, so all three follow
        // t0.q_2.d.
        val textColor = t0.q_2.d
        // titleWeight is reused for the OK text in the badge branch, as BoostCard shares one
        // fontWeight between its title and OK label.
        val titleWeight = u1.o_2.g

        // The 1 in the thirteenth argument becomes 2 for the subtitle, the same pair BoostCard
        // passes as maxLines, and both texts get a0.d_2.c0(16).
        ScreenHelper.DisplayText(
            title,
            null,
            0.0f,
            a0.d_2.c0(16),
            textColor,
            null,
            titleWeight,
            null,
            0L,
            null,
            null,
            0L,
            1,
            null,
            null,
            composerArg,
            1600512,
            384,
            28582
        )


        // Each branch opens with its own key, so the two subtitle strings never share a block. The
        // single composerArg.F after the if closes whichever one ran.
        val subtitle = if (isDue) {
            composerArg.t(948942097)
            cb.j_2.M0(2131820723, composerArg)
        } else {
            composerArg.t(948942142)
            cb.j_2.M0(2131820716, composerArg)
        }
        composerArg.F()

        // cb.j_2.E0(modifier, 0.0f, 2, ...) sits where BoostCard pads its subtitle 2dp at the top,
        // and cb.j_2.c(4288190881L) where BoostCard sets the subtitle colour.
        ScreenHelper.DisplayText(
            subtitle,
            cb.j_2.E0(modifier, 0.0f, 2, 0.0f, 0.0f, 13),
            0.0f,
            a0.d_2.c0(16),
            cb.j_2.c(4288190881L),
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
            composerArg,
            27696,
            384,
            28644
        )


        // These calls close the title column and the clickable row opened above. Their count has
        // to match that nesting.
        composerArg.F()
        composerArg.F()
        // Each closing run mixes p() among the F calls; when a run is edited, p() has to stay at
        // the same position within it.
        composerArg.p()
        composerArg.F()
        composerArg.F()
        // Arrangement.End matches the trailing Row in BoostCard.
        val horizontalArrangement = androidx.compose.foundation.layout.Arrangement.End
        composerArg.t(693286680)
        val actionRowPolicy = r.q0_2.a(
            horizontalArrangement,
            verticalAlignment,
            composerArg
        )
        composerArg.t(-1323940314)
        val actionRowDensity = composerArg.A(densityKey) as Density
        val actionRowLayoutDirection = composerArg.A(layoutDirectionKey) as LayoutDirection
        val actionRowViewConfiguration = composerArg.A(viewConfigurationKey) as r2_2
        // Built from the bare modifier, so this row carries no size, weight or click handler of
        // its own.
        val actionRowContent = mb.c0_2.N(modifier)


        if (composerArg.k() !is d0.d_2) mb.c0_2.J()
        composerArg.y()


        if (composerArg.f()) composerArg.G(composeUiNode) else composerArg.n()

        val actionRowUpdate = androidx.appcompat.widget.k_2.e(
            composerArg,
            composerArg,
            actionRowPolicy,
            setMeasurePolicy,
            composerArg,
            actionRowDensity,
            setDensity,
            composerArg,
            actionRowLayoutDirection,
            setLayoutDirection,
            composerArg,
            actionRowViewConfiguration,
            setViewConfiguration,
            composerArg
        )

        com.applovin.impl.mediation.b.b.d_2.g(
            0,
            actionRowContent,
            actionRowUpdate,
            composerArg,
            2058660585,
            -678309503
        )

        // Both branches must leave the same number of blocks open, because the closing calls after
        // the if are shared.
        if (isDue) {
            // Animated icon followed by the action button
            composerArg.t(948942805)

            // The icon's modifier depends on StateValues.floatValue(bounceOffset), so it
            // follows bounceOffset on each pass.
            y.k1_2.b(
                Icons.Filled.ArrowForward,
                null,
                a0.d_2.q0(
                    cb.j_2.E0(
                        modifier.size(30.dp), 0.0f, 0.0f, 5, 0.0f, 11
                    ),
                    StateValues.floatValue(bounceOffset),
                    0.0f,
                    2
                ),
                t0.q_2.c(
                    textColor,
                    1.0f
                ),
                composerArg,
                3120,
                0
            )

            // The button navigates through ProtectButtonClickAction. The row above uses
            // ProtectRowClickAction, with the same navigator.
            val clickAction = ProtectButtonClickAction(navigator)
            // The 79 by 38 size and 8dp corners are the values BoostCard gives its button.
            val buttonModifier = modifier.size(79.dp, 38.dp)
            val buttonShape = RoundedCornerShape(8.dp)
            val buttonDefaults = y.i_2.a

            // clickAction goes first and ComposableSingletons.buttonLabelOne supplies the label,
            // where BoostCard uses buttonLabelTwo; cb.j_2.c(4293288782L) and textColor go to
            // y.i_2.a in the slot where BoostCard sets the button background and content colours.
            y.m_2.a(
                clickAction,
                buttonModifier,
                false,
                null,
                null,
                buttonShape,
                null,
                y.i_2.a(
                    cb.j_2.c(4293288782L),
                    textColor,
                    composerArg,
                    32822,
                    12
                ),
                null,
                ComposableSingletons.buttonLabelOne,
                composerArg,
                805306416,
                348
            )


            // Pairs with t(948942805) at the top of this branch, so the due branch adds one
            // opening and one closing of its own before the shared closings.
            composerArg.F()
        }
        else {
            // Rounded badge with an icon and the OK label
            composerArg.t(948944720)
            // The badge is 80 by 40, with a corner size of 8 used for both the background and the
            // clip.
            val badgeSize = modifier.size(80.dp, 40.dp)
            // Background colour of the badge, passed with the rounded shape to cb.j_2.u.
            val badgeColor = cb.j_2.c(4281810246L)
            val cornerSize = 8f
            val shapeModifier = cb.j_2.u(
                badgeSize,
                badgeColor,
                RoundedCornerShape(cornerSize.dp)
            )
            // The shape-with-colour step comes first and the clip second, the same order as
            // background then clip in BoostCard.
            val badgeModifier = cb.j_2.D(
                shapeModifier,
                RoundedCornerShape(cornerSize.dp)
            )
            // The box policy takes Alignment.Center, the box's own key 733328855, and -1323940314
            // as every node does.
            val boxMeasurePolicy = androidx.fragment.app.n_2.b(
                composerArg,
                733328855,
                androidx.compose.ui.Alignment.Center,
                false,
                composerArg,
                -1323940314
            )
            val boxDensity = composerArg.A(densityKey) as Density
            val boxLayoutDirection = composerArg.A(layoutDirectionKey) as LayoutDirection
            val boxViewConfiguration = composerArg.A(viewConfigurationKey) as r2_2
            // badgeModifier holds the 80 by 40 size, the colour and the clip, so the box node owns
            // the badge's look and the row inside it carries none.
            val boxContent = mb.c0_2.N(badgeModifier)

            if (composerArg.k() !is d0.d_2) mb.c0_2.J()
            composerArg.y()


            if (composerArg.f()) composerArg.G(composeUiNode) else composerArg.n()

            com.applovin.impl.mediation.b.b.d_2.g(
                0,
                boxContent,
                androidx.appcompat.widget.k_2.e(composerArg, composerArg, boxMeasurePolicy, setMeasurePolicy,
                    composerArg, boxDensity, setDensity, composerArg, boxLayoutDirection,
                    setLayoutDirection, composerArg, boxViewConfiguration, setViewConfiguration, composerArg),
                composerArg,
                2058660585,
                -2137368960
            )

            val centeredArrangement = androidx.compose.foundation.layout.Arrangement.Center
            composerArg.t(693286680)
            val badgeRowPolicy = r.q0_2.a(
                centeredArrangement,
                verticalAlignment,
                composerArg
            )
            composerArg.t(-1323940314)
            val badgeRowDensity = composerArg.A(densityKey) as Density
            val badgeRowLayoutDirection = composerArg.A(layoutDirectionKey) as LayoutDirection
            val badgeRowViewConfiguration = composerArg.A(viewConfigurationKey) as r2_2
            // The badge row gets the bare modifier, with no size of its own.
            val badgeRowContent = mb.c0_2.N(modifier)

            if (composerArg.k() !is d0.d_2) mb.c0_2.J()
            composerArg.y()


            if (composerArg.f()) composerArg.G(composeUiNode) else composerArg.n()

            // Here the content is invoked directly instead of through d_2.g. That is why the two
            // keys d_2.g would take are passed to composerArg.t by hand just after.
            badgeRowContent.invoke(
                androidx.appcompat.widget.k_2.e(composerArg, composerArg, badgeRowPolicy, setMeasurePolicy,
                    composerArg, badgeRowDensity, setDensity, composerArg, badgeRowLayoutDirection,
                    setLayoutDirection, composerArg, badgeRowViewConfiguration, setViewConfiguration, composerArg),
                composerArg,
                0
            )

            composerArg.t(2058660585)
            composerArg.t(-678309503)

            // size(25.dp) followed by E0 with 5 sits where BoostCard's check has
            // size(25.dp).padding(end = 5.dp).
            val iconModifier = cb.j_2.E0(
                modifier.size(25.dp),
                0.0f, 0.0f, 5, 0.0f,
                11
            )

            // One t0.q_2.f value tints both the check and the OK text, as okColor does in
            // BoostCard.
            val iconColor = t0.q_2.f

            y.k1_2.b(
                Icons.Filled.Check,
                null,
                iconModifier,
                iconColor,
                composerArg,
                3504,
                0
            )

            // The text comes from app.R.string.ok with a0.d_2.c0(14) and titleWeight, the size and
            // weight BoostCard gives its OK Text.
            y.m4_2.c(
                cb.j_2.M0(app.R.string.ok, composerArg),
                null,
                iconColor,
                a0.d_2.c0(14),
                null,
                titleWeight,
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
                composerArg,
                200064,
                0,
                65490
            )

            // These eleven calls close the badge row, the box and this branch. Keep the count in
            // step when adding or removing a nested block.
            composerArg.F()
            composerArg.F()
            composerArg.p()
            composerArg.F()
            composerArg.F()
            composerArg.F()
            composerArg.F()
            composerArg.p()
            composerArg.F()
            composerArg.F()
            composerArg.F()
        }

        // These close the row holding the icon or badge and the blocks around it. They run on both
        // branches.
        composerArg.F()
        composerArg.F()
        composerArg.p()
        composerArg.F()
        composerArg.F()
        composerArg.F()
        composerArg.F()
        composerArg.p()
        composerArg.F()
        composerArg.F()

        // This line is drawn on both branches, after the row closes.
        y.e0_2.a(
            cb.j_2.C0(
                modifier, 0.0f, 10, 1
            ), cb.j_2.c(4281414717L), 1, 0.0f, composerArg, 438, 8
        )


        // These last calls, with the p() below, match the outer column's opening at the top; after
        // them nothing opened in this method is left unmatched.
        composerArg.F()
        composerArg.F()


        composerArg.p()

        composerArg.F()
        composerArg.F()

        // Unit is returned only to satisfy the Any return type of Function3; callers get the same
        // value on both branches.
        return Unit
    }
}
