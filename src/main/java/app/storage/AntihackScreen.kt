/*
 * Builds a screen inside l7.ScreenScaffold.Show that stacks two lines of text, a text field, an
 * error line and a full-width button, each in its own column block inside a padded outer column.
 * Two String holders, one for the field text and one for the error text, are kept in composition
 * slots so later passes reuse them. The field's change handler, its trailing icon and the button's
 * action all receive both holders, and the button's action also gets the context and
 * navController. Each block must open and close in strict order, and Content registers its own
 * restart at the end.
 */
package app.storage

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import android.content.Context

import androidx.compose.ui.platform.r2_2

import y.d4_2
import y.s3_2
import d0.*
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Has no fields; everything Content keeps between passes lives in the composition slots, not in
 * this object.
 */
object AntihackScreen {
    @JvmStatic
    fun Content(navController: androidx.navigation.NavController?, composer: d0.h_2, changed: Int) {
        // All slot reads, the scaffold call and the restart setup below go through composerImpl,
        // never through the composer argument itself.
        val composerImpl = composer.h(-536047316)
        // The context is read once at the top level and reaches only EmailSubmitAction, captured
        // by the body lambda.
        val context = composerImpl.A(androidx.compose.ui.platform.LocalContext) as Context
        // The email and error holders are set up in this fixed order, each inside its own
        // t(-492369756) and S(false) pair, before the body lambda that reads them is built.
        composerImpl.t(-492369756)
        var emailSlot = composerImpl.c0()
        // A new holder is built and stored only when the slot read back equals the d0.h_2.a_2.a
        // sentinel. Later passes reuse the stored one, so typed text is not reset.
        if (emailSlot == d0.h_2.a_2.a) {
            // Starting from "" leaves the field blank the first time the screen is shown.
            emailSlot = a0.b_2.h0("")
            composerImpl.G0(emailSlot)
        }
        composerImpl.S(false)
        // The String part of this cast is not checked at run time, and the G0 call above is given
        // only the a0.b_2.h0("") result.
        val emailState = emailSlot as androidx.compose.runtime.MutableState<String>
        composerImpl.t(-492369756)
        var errorSlot = composerImpl.c0()
        // Same pattern as the email slot, giving the error text its own holder that clearing the
        // email never touches.
        if (errorSlot == d0.h_2.a_2.a) {
            // Starting the error holder at "" keeps the error line out of the first pass.
            errorSlot = a0.b_2.h0("")
            composerImpl.G0(errorSlot)
        }
        composerImpl.S(false)
        val errorState = errorSlot as androidx.compose.runtime.MutableState<String>
        // The body below reads both holders, so both are created before this call.
        l7.ScreenScaffold.Show("Main", cb.j_2.G(composerImpl, 1408788666, { composer2: d0.h_2, changed2: Int ->
            if ((changed2 and 0xb) == 2 && composer2.j()) {
                composer2.B()
            } else {
                // fillMaxSize(1.0f) takes the whole space the scaffold gives. paddedModifier,
                // built from it and two 20f values, is the only modifier of the outer column.
                val modifierH = androidx.compose.ui.Modifier.fillMaxSize(1.0f)
                val paddedModifier = cb.j_2.B0(modifierH, 20f, 20f)
                composer2.t(-483455358)
                // arrangement and alignment are passed again to b.a_2.o for every inner block, so
                // changing them here changes all four columns.
                val arrangement = androidx.compose.foundation.layout.Arrangement.Top
                val alignment = androidx.compose.ui.Alignment.Start
                val measurePolicy = r.k_2.a(arrangement, alignment, composer2)
                composer2.t(-1323940314)
                // These three locals are read here for the outer column only; each inner block
                // reads them again into its own variables before its node is set up.
                val densityLocal = androidx.compose.ui.platform.b1_2.e_4
                val density = composer2.A(densityLocal) as Density
                val layoutDirectionLocal = androidx.compose.ui.platform.b1_2.k_3
                val layoutDirection = composer2.A(layoutDirectionLocal) as LayoutDirection
                val viewConfigurationLocal = androidx.compose.ui.platform.b1_2.o_3
                val viewConfiguration = composer2.A(viewConfigurationLocal) as r2_2
                // One nodeFactory serves the outer column and all three inner blocks.
                val nodeFactory = j1.f_2.a_2.b_4
                val factory = mb.c0_2.N(paddedModifier)
                // This branch always throws, so nothing below runs unless composer2.k() returns a
                // d0.d_2.
                if (composer2.k() !is d0.d_2) {
                    mb.c0_2.J()
                    throw NullPointerException()
                }
                composer2.y()
                // composer2.f() picks between building a node from nodeFactory and calling n().
                // The calls after it run in both cases.
                if (composer2.f()) {
                    composer2.G(nodeFactory)
                } else {
                    composer2.n()
                }
                // Only the outer column calls composer2.z() after the node branch; the inner
                // blocks go from that branch straight to d_2.g.
                composer2.z()
                // The first three values go to a0.b_2.r0, each with its own setter from
                // j1.f_2.a_2, and the fourth goes to k_2.c below. Every inner block reuses the
                // same four setters through k_2.e.
                val setMeasurePolicy = j1.f_2.a_2.e_4
                a0.b_2.r0(composer2, measurePolicy, setMeasurePolicy)
                val setDensity = j1.f_2.a_2.d_4
                a0.b_2.r0(composer2, density, setDensity)
                val setLayoutDirection = j1.f_2.a_2.f
                a0.b_2.r0(composer2, layoutDirection, setLayoutDirection)
                val setViewConfiguration = j1.f_2.a_2.g
                val skippableUpdate = androidx.appcompat.widget.k_2.c(composer2, viewConfiguration, setViewConfiguration, composer2)
                // This opens the outer column. Its closing calls come after the button, so every
                // child block sits between them.
                com.applovin.impl.mediation.b.b.d_2.g(0, factory, skippableUpdate, composer2, 2058660585, -1163856341)
                // The title block gets full width and no top spacing, unlike the subtitle and
                // field blocks, which pass 10f through cb.j_2.E0.
                val childModifier = androidx.compose.ui.Modifier.fillMaxWidth()
                // b.a_2.o receives the same -483455358 and -1323940314 keys that the outer column
                // passed to composer2.t, so every inner block opens the same way.
                val measurePolicy2 = b.a_2.o(composer2, -483455358, arrangement, alignment, composer2, -1323940314)
                val density2 = composer2.A(densityLocal) as Density
                val layoutDirection2 = composer2.A(layoutDirectionLocal) as LayoutDirection
                val viewConfiguration2 = composer2.A(viewConfigurationLocal) as r2_2
                val factory2 = mb.c0_2.N(childModifier)
                if (composer2.k() !is d0.d_2) {
                    mb.c0_2.J()
                    throw NullPointerException()
                }
                composer2.y()
                if (composer2.f()) {
                    composer2.G(nodeFactory)
                } else {
                    composer2.n()
                }
                // k_2.e takes all four value and setter pairs in one call, where the outer column
                // split them between r0 and k_2.c.
                com.applovin.impl.mediation.b.b.d_2.g(
                    0,
                    factory2,
                    androidx.appcompat.widget.k_2.e(composer2, composer2, measurePolicy2, setMeasurePolicy, composer2, density2, setDensity, composer2, layoutDirection2, setLayoutDirection, composer2, viewConfiguration2, setViewConfiguration, composer2),
                    composer2,
                    2058660585,
                    -1163856341
                )
                // The title string is fetched by resource id through cb.j_2.M0 on every pass and
                // is not kept in a slot.
                val titleText = cb.j_2.M0(2131820634, composer2)
                val white = t0.q_2.d
                // The title differs from the subtitle in three ways: size 28 against 16, tintType
                // u1.o_2.g against null, and typographyIndex 1 against 2.
                ads.TextComponents.DisplayText(
                    text = titleText,
                    modifier = null,
                    numberOfLines = 0f,
                    textSize = a0.d_2.c0(28),
                    textColor = white,
                    lineSpacingMultiplier = null,
                    tintType = u1.o_2.g,
                    brushColor = null,
                    defaultColor = 0L,
                    maxWidth = null,
                    typography = null,
                    backgroundColor = 0L,
                    typographyIndex = 1,
                    maxBackgroundWidth = null,
                    textOutlineStyle = null,
                    composer2,
                    1600512,
                    384,
                    28582
                )
                // These five closing calls pair with this text block's opening sequence. Each
                // block below repeats the same five, and adding or dropping one unbalances every
                // block after it.
                composer2.F()
                composer2.F()
                composer2.p()
                composer2.F()
                composer2.F()
                
                // Vertical spacing between the text elements
                val subtitleModifier = cb.j_2.E0(androidx.compose.ui.Modifier.fillMaxWidth(), 0f, 10f, 0f, 0f, 13)
                val subtitleMeasurePolicy = b.a_2.o(composer2, -483455358, arrangement, alignment, composer2, -1323940314)
                val subtitleDensity = composer2.A(densityLocal) as Density
                val subtitleLayoutDirection = composer2.A(layoutDirectionLocal) as LayoutDirection
                val subtitleViewConfiguration = composer2.A(viewConfigurationLocal) as r2_2
                val subtitleFactory = mb.c0_2.N(subtitleModifier)
                if (composer2.k() !is d0.d_2) {
                    mb.c0_2.J()
                    throw NullPointerException()
                }
                composer2.y()
                if (composer2.f()) {
                    composer2.G(nodeFactory)
                } else {
                    composer2.n()
                }
                com.applovin.impl.mediation.b.b.d_2.g(
                    0,
                    subtitleFactory,
                    androidx.appcompat.widget.k_2.e(composer2, composer2, subtitleMeasurePolicy, setMeasurePolicy, composer2, subtitleDensity, setDensity, composer2, subtitleLayoutDirection, setLayoutDirection, composer2, subtitleViewConfiguration, setViewConfiguration, composer2),
                    composer2,
                    2058660585,
                    -1163856341
                )
                val subtitleText = cb.j_2.M0(2131820729, composer2)
                val subtitleColor = cb.j_2.c(4288322467L)
                ads.TextComponents.DisplayText(
                    text = subtitleText,
                    modifier = null,
                    numberOfLines = 0f,
                    textSize = a0.d_2.c0(16),
                    textColor = subtitleColor,
                    lineSpacingMultiplier = null,
                    tintType = null,
                    brushColor = null,
                    defaultColor = 0L,
                    maxWidth = null,
                    typography = null,
                    backgroundColor = 0L,
                    typographyIndex = 2,
                    maxBackgroundWidth = null,
                    textOutlineStyle = null,
                    composer2,
                    27648,
                    384,
                    28646
                )
                composer2.F()
                composer2.F()
                composer2.p()
                composer2.F()
                composer2.F()
                
                // Spacing before the input field
                val inputFieldModifier = cb.j_2.E0(androidx.compose.ui.Modifier.fillMaxWidth(), 0f, 10f, 0f, 0f, 13)
                // The input block uses the same cb.j_2.E0 arguments as the subtitle block, so the
                // gap above the field matches the gap above the subtitle.
                val inputFieldMeasurePolicy = b.a_2.o(composer2, -483455358, arrangement, alignment, composer2, -1323940314)
                val inputFieldDensity = composer2.A(densityLocal) as Density
                val inputFieldLayoutDirection = composer2.A(layoutDirectionLocal) as LayoutDirection
                val inputFieldViewConfiguration = composer2.A(viewConfigurationLocal) as r2_2
                val inputFieldFactory = mb.c0_2.N(inputFieldModifier)
                if (composer2.k() !is d0.d_2) {
                    mb.c0_2.J()
                    throw NullPointerException()
                }
                composer2.y()
                if (composer2.f()) {
                    composer2.G(nodeFactory)
                } else {
                    composer2.n()
                }
                com.applovin.impl.mediation.b.b.d_2.g(
                    0,
                    inputFieldFactory,
                    androidx.appcompat.widget.k_2.e(composer2, composer2, inputFieldMeasurePolicy, setMeasurePolicy, composer2, inputFieldDensity, setDensity, composer2, inputFieldLayoutDirection, setLayoutDirection, composer2, inputFieldViewConfiguration, setViewConfiguration, composer2),
                    composer2,
                    2058660585,
                    -1163856341
                )
                // The field gets two shapes: 10.dp here, inside a0.b_2.r along with 2 and a
                // literal color, and 8.dp through roundedCornerShape below.
                val emailFieldModifier = a0.b_2.r(
                    androidx.compose.ui.Modifier.fillMaxWidth(),
                    2,
                    cb.j_2.c(4282533458L),
                    RoundedCornerShape(10f.dp)
                )
                
                // Observe the email state value
                val emailValue = emailState.value
                // secondaryTextColor fills four of the nine color arguments below, and the literal
                // color also used in the modifier above fills two more.
                val secondaryTextColor = t0.q_2.i
                val outlinedTextFieldColors = s3_2.b(
                    white,
                    0L,
                    secondaryTextColor,
                    cb.j_2.c(4282533458L),
                    secondaryTextColor,
                    secondaryTextColor,
                    0L,
                    secondaryTextColor,
                    cb.j_2.c(4282533458L),
                    composer2,
                    1441682
                )
                val roundedCornerShape = RoundedCornerShape(8f.dp)
                // The change handler is kept across passes. It is rebuilt only when either holder
                // differs from the last pass or no handler is stored yet.
                composer2.t(511388516)
                val emailValueChanged = composer2.H(emailState)
                val errorValueChanged = composer2.H(errorState)
                // This uses `or`, not `||`, so both composer2.H calls always run. Short-circuiting
                // would skip the error holder's check whenever the email one reported a change.
                val changedValue = emailValueChanged or errorValueChanged
                // For example, on a pass where neither holder changed and a handler was stored
                // earlier, changedValue is false and the read is not the sentinel, so the old
                // handler is kept.
                var emailTextChange = composer2.u()
                if (changedValue || emailTextChange == d0.h_2.a_2.a) {
                    emailTextChange = EmailChangeHandler(emailState, errorState)
                    composer2.o(emailTextChange)
                }
                // emailTextChange is now either the new handler or the one read back, and the cast
                // below takes it as a (String) -> Unit.
                composer2.F()
                // The field shows emailValue and sends edits to the handler. EmailTrailingIcon
                // also gets both holders, so it can change either text.
                d4_2.a(
                    emailValue,
                    emailTextChange as (String) -> Unit,
                    emailFieldModifier,
                    false,
                    false,
                    null,
                    null,
                    EmailFormComposables.emailPlaceholder as (d0.h_2, Int) -> Any?,
                    null,
                    cb.j_2.G(composer2, -1772357827, EmailTrailingIcon(emailState, errorState)),
                    false,
                    null,
                    null,
                    null,
                    true,
                    0,
                    null,
                    roundedCornerShape,
                    outlinedTextFieldColors,
                    composer2,
                    817889280,
                    24576,
                    114040
                )
                
                // Any non-empty error string shows the line below, and "" hides it.
                val errorCondition = errorState.value.length > 0
                // This opens before the if and closes after it, so composer2.F() below runs
                // whether or not the error text is shown.
                composer2.t(-1623111579)
                if (errorCondition) {
                    // The value is read again here, in the same pass as the length check, and
                    // shown as it is.
                    val errorText = errorState.value
                    val errorModifier = cb.j_2.E0(
                        androidx.compose.ui.Modifier,
                        5f,
                        5f,
                        0f,
                        0f,
                        12 // 12 is 0xC
                    )
                    val errorTextColor = t0.q_2.e
                    // The error text has no column block of its own, so no five closing calls
                    // follow it. The single F() below closes only the -1623111579 group.
                    ads.TextComponents.DisplayText(
                        text = errorText,
                        modifier = errorModifier,
                        numberOfLines = 0f,
                        textSize = a0.d_2.c0(16),
                        textColor = errorTextColor,
                        lineSpacingMultiplier = null,
                        tintType = null,
                        brushColor = null,
                        defaultColor = 0L,
                        maxWidth = null,
                        typography = null,
                        backgroundColor = 0L,
                        typographyIndex = 1,
                        maxBackgroundWidth = null,
                        textOutlineStyle = null,
                        composer2,
                        27648,
                        384,
                        28644
                    )
                }
                composer2.F()

                // OK button for email submission
                val okButtonModifier = cb.j_2.E0(
                    androidx.compose.ui.Modifier.fillMaxWidth().height(55.dp),
                    0f,
                    8f,
                    0f,
                    0f,
                    13
                )
                // The button corners match the 10.dp of the field's modifier, not the 8.dp field
                // shape.
                val okButtonShape = RoundedCornerShape(10f.dp)
                val okButtonColors = y.i_2.a(cb.j_2.c(4282434815L), white, composer2, 32822, 12)
                // This is built fresh on every pass, unlike the change handler. It captures
                // context and navController from Content's arguments.
                val emailOkAction = EmailSubmitAction(context, emailState, errorState, navController)
                // navController may be null here, since Content accepts a nullable one and passes
                // it on unchanged.
                y.m_2.a(
                    emailOkAction,
                    okButtonModifier,
                    false,
                    null,
                    null,
                    okButtonShape,
                    null,
                    okButtonColors,
                    null,
                    app.util2.ComposeUtils.composable(EmailFormComposables.okButtonLabel),
                    composer2,
                    805306416,
                    348
                )
                
                // The first five calls close the block holding the field, error and button. The
                // last five close the outer column built on paddedModifier.
                composer2.F()
                composer2.F()
                composer2.p()
                composer2.F()
                composer2.F()
                composer2.F()
                composer2.F()
                composer2.p()
                composer2.F()
                composer2.F()
            }
            Unit
        }), composerImpl, 54)

        // Restart this composable when its scope is invalidated
        val scope = composerImpl.V()
        // When composer2.V() returns null, no restart lambda is set.
        if (scope != null) {
            // This reruns Content with the same navController and `changed or 1`, which forces the
            // lowest bit on. For example, changed = 0 gives 1 and changed = 6 gives 7.
            scope.d = { composer2: d0.h_2, _: Int ->
                Content(navController, composer2, changed or 1)
            }
        }
    }
}
