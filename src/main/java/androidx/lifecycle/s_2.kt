package androidx.lifecycle

/** MutableLiveData, with setValue `j`, getValue `d` and removeObservers `i` as members (Java calls them too). */
open class s_2<T>(value: T) : MutableLiveData<T>(value) {
    fun j(value: T) = setValue(value)
    fun d(): T? = getValue()
    fun i(owner: LifecycleOwner) = removeObservers(owner)
}
