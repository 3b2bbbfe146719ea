package m

typealias h_2 = androidx.compose.animation.AnimatedVisibilityScope
typealias AnimatedVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
