package s

typealias f_2 = androidx.compose.foundation.lazy.LazyItemScope
