package y

typealias ButtonDefaults = androidx.compose.material.ButtonDefaults
