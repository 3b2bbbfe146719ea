/*
 * Shows a full-screen web page with a bottom toolbar holding back, forward, an address field and a
 * send-or-refresh button. The address to load is kept in requestedUrl, and submitting the field
 * writes the typed text there, which is then passed to the WebView state that drives loading. The
 * field's own text is reset from the page's current URL whenever that URL changes, so moving to
 * another page replaces what was typed. A focus flag, shared by the field and the button row,
 * decides whether the clear icon shows and whether the end button is Send or Refresh. The system
 * back key leaves through the nav controller instead of stepping back in web history.
 */
package app.files.ui

import app.ui.window.StatusBarStyle
import android.graphics.Bitmap
import android.util.Log
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.LoadingState
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewState

@Composable
fun BrowserScreen(navController: NavController?, statusBarStyle: StatusBarStyle, url: String?) {
    val context = LocalContext.current
    // Kept in remembered state so it survives recomposition, and it starts on the fixed default
    // address when url is null. After that, only a submit from the toolbar changes it.
    val requestedUrl = remember { mutableStateOf(url ?: "https://www.google.com") }
    // Read on each recomposition, so a new requestedUrl value is passed to the web view state that
    // WebView below uses.
    val state = rememberWebViewState(requestedUrl.value)
    val navigator = rememberWebViewNavigator()
    // Text shown in the address bar, reset whenever the page URL changes
    val textState = remember(state.content.getCurrentUrl()) {
        // A null current URL, as before any page has loaded, gives an empty field.
        mutableStateOf(state.content.getCurrentUrl() ?: "")
    }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Tracks whether the address field has focus, and drives both the clear icon and which action
    // button is shown.
    val focusState = remember { mutableStateOf(false) }
    val textInputService = LocalTextInputService.current
    // WebView below gets captureBackPresses = false, so system back reaches this handler rather
    // than the page history. With a null navController, pressing back does nothing.
    BackHandler {
        navController?.navigate("secure_browser_process", SingleTopNavigate)
    }
    val loadingState = state.loadingState
    // The bar is shown only while the state is Loading, and it disappears once the load ends.
    if (loadingState is LoadingState.Loading) {
        LinearProgressIndicator(progress = loadingState.progress, modifier = Modifier.fillMaxWidth())
    }
    // Remembered so that every recomposition gives WebView the same client instance.
    val webClient = remember {
        object : AccompanistWebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                // Calling super first lets the base client handle the page start before the log
                // line runs.
                super.onPageStarted(view, url, favicon)
                Log.d("Accompanist WebView", "Page started loading for $url")
            }
        }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives the page all of the column height left over after the toolbar below.
        WebView(
            state = state,
            modifier = Modifier.weight(1f),
            captureBackPresses = false,
            navigator = navigator,
            onCreated = WebViewSettings,
            client = webClient
        )
        Column(
            modifier = Modifier
                .background(Color(0xFF424652))
                .padding(vertical = 10.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // These buttons move through the web view's own history, which the system back key
                // does not do.
                IconButton(onClick = { navigator.navigateBack() }) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
                IconButton(onClick = { navigator.navigateForward() }) {
                    Icon(imageVector = Icons.Filled.ArrowForward, contentDescription = null)
                }
                // Pressing Done on the keyboard and tapping Send do the same two steps: clear
                // focus, then copy the typed text as it is into requestedUrl, which starts the
                // load. The text is not checked or turned into a full URL. RoundedCornerShape(50)
                // is a percentage, which gives the field a pill shape.
                TextField(
                    value = textState.value,
                    onValueChange = { text -> textState.value = text },
                    modifier = Modifier
                        .onFocusChanged { f ->
                            if (focusState.value != f.isFocused) {
                                // The inequality check above skips callbacks that carry no change,
                                // so the keyboard is hidden once for each loss of focus.
                                focusState.value = f.isFocused
                                if (!f.isFocused) {
                                    textInputService?.hideSoftwareKeyboard()
                                }
                            }
                        }
                        .focusRequester(focusRequester)
                        .weight(1f),
                    trailingIcon = {
                        if (textState.value.isNotEmpty() && focusState.value) {
                            // Shown only while the field is focused and not empty, this button
                            // clears the text without loading anything.
                            IconButton(onClick = { textState.value = "" }) {
                                Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
                            }
                        }
                    },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        focusManager.clearFocus()
                        requestedUrl.value = textState.value
                    }),
                    singleLine = true,
                    shape = RoundedCornerShape(50),
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = Color.Black,
                        disabledTextColor = Color.Transparent,
                        backgroundColor = Color.White,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent
                    )
                )
                Row(horizontalArrangement = Arrangement.End) {
                    // When the field is focused, this button submits the typed text. When it is
                    // not, the button reloads the current page and ignores the field.
                    if (focusState.value) {
                        IconButton(onClick = {
                            focusManager.clearFocus()
                            requestedUrl.value = textState.value
                        }) {
                            Icon(imageVector = Icons.Filled.Send, contentDescription = null)
                        }
                    } else {
                        IconButton(onClick = {
                            focusManager.clearFocus()
                            navigator.reload()
                        }) {
                            Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
                        }
                    }
                }
            }
        }
    }
}
