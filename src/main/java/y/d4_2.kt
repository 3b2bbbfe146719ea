package y

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * material OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder,
 * leadingIcon, trailingIcon, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines,
 * interactionSource, shape, colors); bit n of `defaults` marks parameter n as defaulted.
 */
object d4_2 {
    fun a(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, textStyle: TextStyle?,
        label: ((Composer, Int) -> Any?)?, placeholder: ((Composer, Int) -> Any?)?, leadingIcon: ((Composer, Int) -> Any?)?,
        trailingIcon: ((Composer, Int) -> Any?)?, isError: Boolean, visualTransformation: VisualTransformation?,
        keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int,
        interactionSource: MutableInteractionSource?, shape: Shape?, colors: TextFieldColors?,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") changed1: Int, defaults: Int
    ) {
        fun given(n: Int) = defaults and (1 shl n) == 0
        @Suppress("UNCHECKED_CAST")
        fun slot(content: ((Composer, Int) -> Any?)?) = content as (@Composable () -> Unit)?
        val body: @Composable () -> Unit = {
            OutlinedTextField(
                value, onValueChange, modifier ?: Modifier, !given(3) || enabled, given(4) && readOnly,
                textStyle ?: LocalTextStyle.current, slot(label), slot(placeholder), slot(leadingIcon), slot(trailingIcon),
                given(10) && isError, visualTransformation ?: VisualTransformation.None, keyboardOptions ?: KeyboardOptions.Default,
                keyboardActions ?: KeyboardActions.Default, given(14) && singleLine,
                if (given(15)) maxLines else if (given(14) && singleLine) 1 else Int.MAX_VALUE,
                interactionSource = interactionSource ?: remember { MutableInteractionSource() },
                shape = shape ?: TextFieldDefaults.OutlinedTextFieldShape, colors = colors ?: TextFieldDefaults.outlinedTextFieldColors()
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

object s3_2 {
    /**
     * TextFieldDefaults.outlinedTextFieldColors with the colours its call gives, in parameter order: textColor,
     * (disabledTextColor, defaulted), backgroundColor, cursorColor, focusedBorderColor, unfocusedBorderColor, (a
     * placeholder), disabledLabelColor, placeholderColor; its mask 1441682 marks every other colour defaulted.
     */
    fun b(
        textColor: Long, @Suppress("UNUSED_PARAMETER") disabledTextColor: Long, backgroundColor: Long, cursorColor: Long,
        focusedBorderColor: Long, unfocusedBorderColor: Long, @Suppress("UNUSED_PARAMETER") unused: Long, disabledLabelColor: Long,
        placeholderColor: Long, composer: Composer, @Suppress("UNUSED_PARAMETER") defaults: Int
    ): TextFieldColors {
        fun color(bits: Long) = Color(bits.toULong())
        val body: @Composable () -> TextFieldColors = {
            TextFieldDefaults.outlinedTextFieldColors(
                textColor = color(textColor), backgroundColor = color(backgroundColor), cursorColor = color(cursorColor),
                focusedBorderColor = color(focusedBorderColor), unfocusedBorderColor = color(unfocusedBorderColor),
                disabledLabelColor = color(disabledLabelColor), placeholderColor = color(placeholderColor)
            )
        }
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> TextFieldColors)(composer, 0)
    }
}
