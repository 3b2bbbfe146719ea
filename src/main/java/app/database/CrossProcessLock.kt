/*
 * Pairs a source and a value whose types depend on which constructor built the instance, and
 * offers three unrelated services over that pair. acquire opens a lock file in the app's files
 * directory, takes an exclusive file lock on it and returns an instance owning the channel and
 * lock, which release later frees; failures are logged and yield null. get runs a stored Function0
 * lazily and caches its result in value. rewrite rebuilds known f_2 variants field by field,
 * sending nested f_2 lists back through rewriteAll so the rebuild recurses, and leaves other
 * variants as they are.
 */
package app.database

import android.content.Context
import android.util.Log

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.ConcurrentModificationException

import app.rules.a2_2
import app.rules.f_2
import app.rules.h2_2
import app.rules.l3_2
import app.rules.m5_2
import app.rules.p0_2
import app.rules.t5_2

/**
 * Each method casts source or value to the type that one constructor stored, so callers must use
 * only the methods that match how the instance was built: release after acquire or the channel
 * constructor, and get after the Function0 constructor.
 */
class CrossProcessLock {

    /**
     * Holds the constructor argument (a j8.g_2, a Function0 or a FileChannel), or a new HashMap
     * for the no-argument form; it is never reassigned after construction.
     */
    val source: Any
    /**
     * Mutable companion to source: a LinkedHashSet, the FileLock (possibly null), or null until
     * get stores the supplier's result.
     */
    var value: Any?

    constructor() {
        // The no-argument form gives source an empty HashMap and leaves value null.
        this.source = java.util.HashMap<Any, Any>()
        this.value = null
    }

    /**
     * Keeps the j8.g_2 and starts value as an empty LinkedHashSet, which preserves insertion
     * order.
     */
    constructor(set: j8.g_2) {
        this.source = set
        this.value = java.util.LinkedHashSet<Any>()
    }

    /**
     * Stores a supplier for get; value stays null until the first get call invokes it.
     */
    constructor(callable: Function0<*>) {
        this.source = callable
        this.value = null
    }

    /**
     * Used by acquire to wrap the opened channel and the lock taken on it, so that release can
     * undo both.
     */
    constructor(channel: FileChannel, lock: FileLock?) {
        this.source = channel
        this.value = lock
    }

    companion object {

        /**
         * Blocks until this process holds an exclusive lock on the whole lock file, and returns
         * null instead of throwing when opening or locking fails. The caller owns the returned
         * instance and must call release so other processes can proceed.
         */
        @JvmStatic
        fun acquire(context: Context): CrossProcessLock? {
            // Remembers the first failure; each later step runs only while it is still null, and a
            // non-null value sends control to the cleanup path.
            var error: Throwable? = null
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                // Every caller uses the same file name in the app's private files directory, so
                // all processes of the app contend for one file; mode rw creates the file when it
                // does not exist yet.
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
            } catch (exception: IOException) {
                error = exception
            } catch (error1: Error) {
                // Errors are caught alongside exceptions, so even these end in a logged null
                // result rather than escaping acquire.
                error = error1
            } catch (exception: OverlappingFileLockException) {
                error = exception
            }
            // Locking is tried only when the channel opened, which is why channel can be asserted
            // non-null here.
            if (error == null) {
                try {
                    // FileChannel.lock waits while another process holds a lock on the file;
                    // within this JVM, an overlapping lock already held raises
                    // OverlappingFileLockException instead of waiting, for example on a second
                    // acquire before the first release.
                    lock = channel!!.lock()
                } catch (exception: IOException) {
                    error = exception
                } catch (error1: Error) {
                    error = error1
                } catch (exception: OverlappingFileLockException) {
                    error = exception
                }
            }
            if (error == null) {
                // On success the channel and lock pass to the wrapper; nothing is closed here
                // because release does that later.
                return CrossProcessLock(channel!!, lock)
            }
            // The failure is logged and swallowed, so callers must treat null as holding no lock.
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", error)
            // Whatever was opened before the failure is released and closed, ignoring further
            // IOExceptions, so a failed acquire leaves no open channel behind.
            if (lock != null) {
                try {
                    lock.release()
                } catch (ignored: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (ignored: IOException) {
                }
            }
            return null
        }
    }

    /**
     * Returns the list that l5.a_2.J builds from one rebuilt or unchanged value. For each of six
     * f_2 variants it reads every field of the wrapped node b and passes them positionally to a
     * new node of the same class, replacing only the fields that hold nested f_2 values with their
     * rewritten forms, then wraps the new node in the same variant. Because nested values come
     * back through rewrite itself, the rebuild recurses through the whole tree.
     */
    fun rewrite(value: f_2): List<f_2> {
        val result: f_2
        val tabId = value.a().getId()
        if (tabId != null) {
            val set = source as j8.g_2
            throw NullPointerException()
        }
        // Variant b_2 rebuilds a p0_2; node.r is the only field rewritten, and the rest are copied
        // as they are.
        if (value is f_2.b_2) {
            val node = value.b
            val oldInitTime1 = node.a_5
            val isServerSet1 = node.b_4
            val mixedPriority1 = node.c_5
            val vehicularMode1 = node.d_4
            val hasDetectedVehicle1 = node.e_4
            val energy1 = node.f_4
            val canDisplayAds1 = node.g_4
            val latitude = node.h
            val longitude = node.i
            val altitude = node.j
            val verticalAccuracy = node.k
            val horizontalAccuracy = node.l
            val speed = node.m
            val speedAccuracy = node.n
            val distanceFromPrevious = node.o
            val timeFromPrevious = node.p
            val needsFurtherVerification = node.q
            // rewriteAll concatenates the lists returned for each entry, so this list can differ
            // in length from node.r.
            val scores = rewriteAll(node.r)
            val mostReliableScore = node.s
            val mostSimilarScore = node.t
            val address = node.u
            val wifiInfo = node.v
            val connectivityInfo = node.w
            val batteryInfo = node.x
            val connectedBluetoothDevices = node.y
            val visitEntity = node.z
            val newVisit = node.A
            val location = node.B
            val visitRegion = node.C
            val visitCalendar = node.D
            val visitWorkday = node.E
            val locationProvider = node.F
            val locationIconSuppression = node.G
            val locationCategoryScores = node.H
            val locationUuid = node.I
            val locationType = node.J
            val times = node.K
            // Arguments are positional and follow the order in which they were read; a field added
            // to p0_2 must be read and passed in the matching slot here.
            val newInstance = p0_2(
                oldInitTime1,
                isServerSet1,
                mixedPriority1,
                vehicularMode1,
                hasDetectedVehicle1,
                energy1,
                canDisplayAds1,
                latitude,
                longitude,
                altitude,
                verticalAccuracy,
                horizontalAccuracy,
                speed,
                speedAccuracy,
                distanceFromPrevious,
                timeFromPrevious,
                needsFurtherVerification,
                scores,
                mostReliableScore,
                mostSimilarScore,
                address,
                wifiInfo,
                connectivityInfo,
                batteryInfo,
                connectedBluetoothDevices,
                visitEntity,
                newVisit,
                location,
                visitRegion,
                visitCalendar,
                visitWorkday,
                locationProvider,
                locationIconSuppression,
                locationCategoryScores,
                locationUuid,
                locationType,
                times
            )
            // Wrapping in the same variant keeps the case the caller passed, with only the nested
            // content replaced.
            result = f_2.b_2(newInstance)
        } else if (value is f_2.f_3) {
            // Variant f_3 rebuilds an h2_2, rewriting node.s and copying the beacon fields
            // unchanged.
            val node = value.b
            val oldInitTime1 = node.a_5
            val isServerSet1 = node.b_4
            val mixedPriority1 = node.c_5
            val vehicularMode1 = node.d_4
            val hasDetectedVehicle1 = node.e_4
            val energy1 = node.f
            val canDisplayAds1 = node.g
            val latitude = node.h
            val longitude = node.i
            val altitude = node.j
            val verticalAccuracy = node.k
            val horizontalAccuracy = node.l
            val speed = node.m
            val speedAccuracy = node.n
            val distanceFromPrevious = node.o
            val timeFromPrevious = node.p
            val beaconId = node.q
            val batteryInfo = node.r
            val scores = rewriteAll(node.s)
            val mostReliableScore = node.t
            val mostSimilarScore = node.u
            val address = node.v
            val wifiInfo = node.w
            val connectivityInfo = node.x
            val previousBeaconInfo = node.y
            val beaconInfo = node.z
            val previousBeaconId = node.A
            val beaconEntity = node.B
            val sdr = node.C
            val scanBeacons = node.D
            val beaconType = node.E
            val beaconUuid = node.F
            val beaconCategoryScores = node.G
            val times = node.H
            val newInstance = h2_2(
                oldInitTime1,
                isServerSet1,
                mixedPriority1,
                vehicularMode1,
                hasDetectedVehicle1,
                energy1,
                canDisplayAds1,
                latitude,
                longitude,
                altitude,
                verticalAccuracy,
                horizontalAccuracy,
                speed,
                speedAccuracy,
                distanceFromPrevious,
                timeFromPrevious,
                beaconId,
                batteryInfo,
                scores,
                mostReliableScore,
                mostSimilarScore,
                address,
                wifiInfo,
                connectivityInfo,
                previousBeaconInfo,
                beaconInfo,
                previousBeaconId,
                beaconEntity,
                sdr,
                scanBeacons,
                beaconType,
                beaconUuid,
                beaconCategoryScores,
                times
            )
            result = f_2.f_3(newInstance)
        } else if (value is f_2.d_2) {
            // Variant d_2 rebuilds an a2_2, rewriting node.q and copying every other field
            // unchanged.
            val node = value.b
            val oldInitTime1 = node.a_5
            val isServerSet1 = node.b_4
            val mixedPriority1 = node.c_5
            val vehicularMode1 = node.d_4
            val hasDetectedVehicle1 = node.e_4
            val energy1 = node.f_4
            val canDisplayAds1 = node.g
            val latitude = node.h
            val longitude = node.i
            val altitude = node.j
            val verticalAccuracy = node.k
            val horizontalAccuracy = node.l
            val speed = node.m
            val speedAccuracy = node.n
            val distanceFromPrevious = node.o
            val timeFromPrevious = node.p
            val scores = rewriteAll(node.q)
            val mostReliableScore = node.r
            val mostSimilarScore = node.s
            val address = node.t
            val wifiInfo = node.u
            val connectivityInfo = node.v
            val batteryInfo = node.w
            val connectedBluetoothDevices = node.x
            val transitionType = node.y
            val route = node.z
            val stopVisitId = node.A
            val activityCalendar = node.B
            val recoveredLocation = node.C
            val activityWorkday = node.D
            val activityProvider = node.E
            val activityIconSuppression = node.F
            val activityCategoryScores = node.G
            val times = node.H
            val newInstance = a2_2(
                oldInitTime1,
                isServerSet1,
                mixedPriority1,
                vehicularMode1,
                hasDetectedVehicle1,
                energy1,
                canDisplayAds1,
                latitude,
                longitude,
                altitude,
                verticalAccuracy,
                horizontalAccuracy,
                speed,
                speedAccuracy,
                distanceFromPrevious,
                timeFromPrevious,
                scores,
                mostReliableScore,
                mostSimilarScore,
                address,
                wifiInfo,
                connectivityInfo,
                batteryInfo,
                connectedBluetoothDevices,
                transitionType,
                route,
                stopVisitId,
                activityCalendar,
                recoveredLocation,
                activityWorkday,
                activityProvider,
                activityIconSuppression,
                activityCategoryScores,
                times
            )
            result = f_2.d_2(newInstance)
        } else if (value is f_2.j_2) {
            // Variant j_2 rebuilds an l3_2, which takes no speed, distance or times fields.
            val node = value.b
            val oldInitTime1 = node.a_5
            val isServerSet1 = node.b_4
            val mixedPriority1 = node.c_5
            val vehicularMode1 = node.d_4
            val hasDetectedVehicle1 = node.e
            val energy1 = node.f
            val canDisplayAds1 = node.g
            val latitude = node.h
            val longitude = node.i
            val altitude = node.j
            val verticalAccuracy = node.k
            val horizontalAccuracy = node.l
            val scores = node.m
            // Whatever the local names suggest, the list rewritten here is node.n, and it is
            // passed as the fourteenth constructor argument.
            val mostReliableScore = rewriteAll(node.n)
            val mostSimilarScore = node.o
            val address = node.p
            val wifiInfo = node.q
            val connectivityInfo = node.r
            val batteryInfo = node.s
            val connectedBluetoothDevices = node.t
            val visitEntity = node.u
            val visitTransition = node.v
            val visitDrivingTransportationMode = node.w
            val location = node.x
            val visitRegion = node.y
            val visitCalendar = node.z
            val visitWorkday = node.A
            val locationProvider = node.B
            val locationIconSuppression = node.C
            val locationCategoryScores = node.D
            val locationUuid = node.E
            val newInstance = l3_2(
                oldInitTime1,
                isServerSet1,
                mixedPriority1,
                vehicularMode1,
                hasDetectedVehicle1,
                energy1,
                canDisplayAds1,
                latitude,
                longitude,
                altitude,
                verticalAccuracy,
                horizontalAccuracy,
                scores,
                mostReliableScore,
                mostSimilarScore,
                address,
                wifiInfo,
                connectivityInfo,
                batteryInfo,
                connectedBluetoothDevices,
                visitEntity,
                visitTransition,
                visitDrivingTransportationMode,
                location,
                visitRegion,
                visitCalendar,
                visitWorkday,
                locationProvider,
                locationIconSuppression,
                locationCategoryScores,
                locationUuid
            )
            result = f_2.j_2(newInstance)
        } else if (value is f_2.m_2) {
            // Variant m_2 rebuilds an m5_2. It has no f_2 list to pass to rewriteAll; instead it
            // rewrites the optional previous f_2 held by each item of node.r.
            val node = value.b
            val oldInitTime1 = node.a_5
            val isServerSet1 = node.b_4
            val mixedPriority1 = node.c_5
            val vehicularMode1 = node.d_4
            val hasDetectedVehicle1 = node.e
            val energy1 = node.f
            val canDisplayAds1 = node.g
            val latitude = node.h
            val longitude = node.i
            val altitude = node.j
            val verticalAccuracy = node.k
            val horizontalAccuracy = node.l
            val speed = node.m
            val speedAccuracy = node.n
            val distanceFromPrevious = node.o
            val timeFromPrevious = node.p
            val needsFurtherVerification = node.q
            // Filled in the same order as node.r with one output item per input item, so whenever
            // the loop finishes its size equals node.r's size.
            val newScanWifis = ArrayList<m5_2.f_2>()
            for (wifiInfoItem in node.r) {
                val previous = wifiInfoItem.c
                val innerTabId = previous?.a()?.getId()
                if (innerTabId != null) {
                    val set = source as j8.g_2
                    throw NullPointerException()
                }
                val wifiScanPrevious = wifiInfoItem.c
                // An item with no previous value skips the rewrite entirely.
                val rewritten = if (wifiScanPrevious == null) null else rewrite(wifiScanPrevious)
                // The item holds a single f_2, so it is rebuilt only when the rewrite yields
                // exactly one value; a null previous, or a result of zero or two entries, keeps
                // the original item object.
                if (rewritten == null || rewritten.size != 1) {
                    newScanWifis.add(wifiInfoItem)
                } else {
                    val oldInitTime2 = wifiInfoItem.a_5
                    val isServerSet2 = wifiInfoItem.b
                    val previousArg = rewritten[0]
                    val wifiInfo2 = wifiInfoItem.d
                    val isNeighbor2 = wifiInfoItem.e
                    // The rebuilt item copies the other four fields and swaps in the rewritten
                    // previous value.
                    newScanWifis.add(m5_2.f_2(oldInitTime2, isServerSet2, previousArg, wifiInfo2, isNeighbor2))
                }
            }
            val mostReliableScore = node.s
            val mostSimilarScore = node.t
            val address = node.u
            val connectivityInfo = node.v
            val batteryInfo = node.w
            val connectedBluetoothDevices = node.x
            val visitEntity = node.y
            val visitCalendar = node.z
            val workdayScore = node.A
            val wifiCategoryScores = node.B
            val times = node.C
            val newInstance = m5_2(
                oldInitTime1,
                isServerSet1,
                mixedPriority1,
                vehicularMode1,
                hasDetectedVehicle1,
                energy1,
                canDisplayAds1,
                latitude,
                longitude,
                altitude,
                verticalAccuracy,
                horizontalAccuracy,
                speed,
                speedAccuracy,
                distanceFromPrevious,
                timeFromPrevious,
                needsFurtherVerification,
                newScanWifis,
                mostReliableScore,
                mostSimilarScore,
                address,
                connectivityInfo,
                batteryInfo,
                connectedBluetoothDevices,
                visitEntity,
                visitCalendar,
                workdayScore,
                wifiCategoryScores,
                times
            )
            result = f_2.m_2(newInstance)
        } else if (value is f_2.n_2) {
            // Variant n_2 rebuilds a t5_2, rewriting only the a_5 observation of each item in
            // node.n; no field of this node goes through rewriteAll.
            val node = value.b
            val newConnectedCellTowers = ArrayList<t5_2.e_2>()
            for (cellTower in node.n) {
                val rewritten = rewrite(cellTower.a_5)
                // As with the wifi items, exactly one result rebuilds the tower around it, and any
                // other count keeps the original tower.
                if (rewritten.size != 1) {
                    newConnectedCellTowers.add(cellTower)
                } else {
                    val observation = rewritten[0]
                    val oldInitTime2 = cellTower.b
                    val isServerSet2 = cellTower.c
                    newConnectedCellTowers.add(t5_2.e_2(observation, oldInitTime2, isServerSet2))
                }
            }
            val oldInitTime1 = node.a_5
            val isServerSet1 = node.b_4
            val mixedPriority1 = node.c_5
            val vehicularMode1 = node.d_4
            val hasDetectedVehicle1 = node.e_4
            val energy1 = node.f_4
            val canDisplayAds1 = node.g_4
            val latitude = node.h_4
            val longitude = node.i
            val altitude = node.j
            val verticalAccuracy = node.k
            val horizontalAccuracy = node.l
            // node.n is not read among these fields because the rebuilt tower list takes its
            // place, passed between node.m and node.o in the constructor call.
            val timeFromPrevious = node.m
            val needsFurtherVerification = node.o
            val scores = node.p
            val mostReliableScore = node.q
            val mostSimilarScore = node.r
            val address = node.s
            val wifiInfo = node.t
            val batteryInfo = node.u
            val connectedBluetoothDevices = node.v
            val visitEntity = node.w
            val movementCalendar = node.x
            val movementWorkday = node.y
            val networkProvider = node.z
            val signalStrength = node.A
            val networkEventCalendar = node.B
            val networkWorkday = node.C
            val networkProviderId = node.D
            val networkCategoryScores = node.E
            val times = node.F
            val marker = node.G
            val markers = node.H
            val trailer = node.I
            val newInstance = t5_2(
                oldInitTime1,
                isServerSet1,
                mixedPriority1,
                vehicularMode1,
                hasDetectedVehicle1,
                energy1,
                canDisplayAds1,
                latitude,
                longitude,
                altitude,
                verticalAccuracy,
                horizontalAccuracy,
                timeFromPrevious,
                newConnectedCellTowers,
                needsFurtherVerification,
                scores,
                mostReliableScore,
                mostSimilarScore,
                address,
                wifiInfo,
                batteryInfo,
                connectedBluetoothDevices,
                visitEntity,
                movementCalendar,
                movementWorkday,
                networkProvider,
                signalStrength,
                networkEventCalendar,
                networkWorkday,
                networkProviderId,
                networkCategoryScores,
                times,
                marker,
                markers,
                trailer
            )
            result = f_2.n_2(newInstance)
        } else {
            // Variants without nested f_2 fields are returned as the same object, not copied.
            result = value
        }
        // Every branch, the unchanged one included, ends here, so the caller always receives what
        // l5.a_2.J makes of a single result.
        return l5.a_2.J(result)
    }

    /**
     * Rewrites each value in order and concatenates the lists, so the output length is the sum of
     * those lists' sizes rather than the input length, and an empty input gives an empty list. For
     * example, inputs x and y whose rewrites give [x'] and [y'] yield [x', y'].
     */
    fun rewriteAll(values: List<f_2>): ArrayList<f_2> {
        val result = ArrayList<f_2>()
        for (item in values) {
            result.addAll(rewrite(item))
        }
        return result
    }

    /**
     * Invokes the stored supplier until it returns a non-null result, caches that result in value
     * and returns it; later calls return the cache without touching source. When another
     * constructor has already set value, that value is returned directly.
     */
    fun get(): Any {
        if (this.value == null) {
            // The cast holds only for the Function0 constructor; on any other instance whose value
            // is null it throws ClassCastException.
            this.value = (this.source as Function0<*>).invoke()
        }
        // A null from the supplier leaves value null, so this throws
        // ConcurrentModificationException, and the next call invokes the supplier again.
        return this.value ?: throw ConcurrentModificationException("Set to null by another thread")
    }

    /**
     * Undoes acquire: the lock is released before its channel is closed, because releasing a lock
     * on a channel that is already closed fails with ClosedChannelException. An IOException is
     * logged rather than thrown.
     */
    fun release() {
        try {
            (this.value as FileLock).release()
            (this.source as FileChannel).close()
        } catch (exception: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", exception)
        }
    }
}
