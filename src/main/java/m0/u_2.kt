package m0

typealias u_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
