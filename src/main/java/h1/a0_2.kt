package h1

typealias a0_2 = androidx.compose.ui.layout.MeasurePolicy
