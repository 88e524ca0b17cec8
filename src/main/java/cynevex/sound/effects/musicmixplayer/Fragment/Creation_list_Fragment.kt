/*
 * Lists the saved audio files of one category and lets the user open a file or select several and
 * delete them. onCreateView maps the category to a music folder, loads its files with
 * listMediaFiles and wires a CreationAdapter whose click listener shares the selectedPaths list
 * and the AdState flags with the delete flow. The delete bar opens showDeleteDialog, which calls
 * deleteSelected. On Android 11 and later, deletion becomes a system confirmation whose answer
 * reaches onActivityResult with request code 1001; on older versions, the files are deleted
 * directly and the list reloads after a delay. After each delete, the list is reloaded from the
 * folder instead of being edited in place.
 */
package cynevex.sound.effects.musicmixplayer.Fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.BaseColumns
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cynevex.sound.effects.musicmixplayer.Activity.Activity_Ringtone
import cynevex.sound.effects.musicmixplayer.R

import app.adapter.CreationAdapter
import app.model.CreationModel
import app.util.MusicFileUtils.createMusicDir
import app.util.MusicFileUtils.listMediaFiles
import app.util.WindowUtils
import app.ads.AdState
import app.toast.ToastUtil

import java.io.File

/**
 * The category goes into the arguments only when it is non-null, so constructing the fragment with
 * no argument leaves its arguments as they are.
 */
class Creation_list_Fragment(category: String? = null) : Fragment() {
    /** Kept in the arguments, so a fragment that the framework recreates keeps its category. */
    val category: String get() = requireArguments().getString("category")!!

    init {
        category?.let { arguments = Bundle().apply { putString("category", it) } }
    }

    companion object {
        fun newInstance(category: String): Creation_list_Fragment {
            return Creation_list_Fragment(category)
        }
    }

    private var recyclerView: RecyclerView? = null
    var progressDialog: ProgressDialog? = null
    private var noDataLayout: ConstraintLayout? = null
    private var deleteLayout: RelativeLayout? = null
    private var adapter: CreationAdapter? = null
    /**
     * The list the adapter shows; click positions index into it. It stays null when the category
     * matches none of the four names.
     */
    private var creations: ArrayList<CreationModel>? = null
    private var deleteDialog: Dialog? = null

    /**
     * Set to the same list object as creations in onCreateView and not reassigned when the list
     * reloads.
     */
    private var displayedItems: ArrayList<CreationModel>? = null
    /**
     * Filled by deleteSelected on Android 11 and later, and cleared once the user confirms the
     * delete.
     */
    private var urisToDelete: ArrayList<Uri>? = null

    /**
     * File paths of the currently selected items; an empty list goes with leaving selection mode.
     */
    private var selectedPaths = ArrayList<String>()


    /**
     * Only a confirmed delete (code 1001 with RESULT_OK) is handled; on cancel, the selection and
     * the delete bar stay as they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the MediaStore delete request
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {

            // The same category-to-folder mapping as in onCreateView, so the reload reads the
            // folder the list came from.
            if (category == "Drum Pad") {
                creations = listMediaFiles(
                    createMusicDir("Drum_Pad")
                )
            } else if (category == "DJ Mixer") {
                creations = listMediaFiles(
                    createMusicDir("DJ_Mixer")
                )
            } else if (category == "Ringtone Tune") {
                creations = listMediaFiles(
                    createMusicDir("Name Ringtone")
                )
            } else if (category == "Beat Music") {
                creations = listMediaFiles(
                    createMusicDir("Beat_Music")
                )
            }
            deleteLayout!!.visibility = View.INVISIBLE
            adapter!!.updateList(creations)
            urisToDelete!!.clear()
            selectedPaths.clear()
            // The no-data view appears only when listMediaFiles returns null; an empty list leaves
            // it as it was.
            if (creations == null) {
                noDataLayout!!.visibility = View.VISIBLE
            }
        }

    }

    @SuppressLint("MissingInflatedId", "NotifyDataSetChanged", "UseRequireInsteadOfGet")
    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        var view = inflater.inflate(R.layout.fragment_creation_list_, container, false)

        // Created once per view and reused by every showDeleteDialog call; onDestroyView dismisses
        // it.
        deleteDialog= Dialog(context!!,R.style.DialogTheme)


        progressDialog = ProgressDialog(context)
        progressDialog!!.setMessage("Deleting...")

        deleteLayout = view.findViewById(R.id.delete)
        noDataLayout = view.findViewById(R.id.noDataText)
        recyclerView = view.findViewById<RecyclerView?>(R.id.creationRclv0)

        Log.d("TAG", "onCreateView: $category ")
        // Maps each category to its folder; for example, "Ringtone Tune" reads the "Name Ringtone"
        // folder. Any other category leaves creations null.
        if (category == "Drum Pad") {
            creations?.clear()
            creations = listMediaFiles(
                createMusicDir("Drum_Pad")
            )
        } else if (category == "DJ Mixer") {
            creations?.clear()
            creations = listMediaFiles(
                createMusicDir("DJ_Mixer")
            )
        } else if (category == "Ringtone Tune") {
            creations?.clear()
            creations = listMediaFiles(
                createMusicDir("Name Ringtone")
            )
        } else if (category == "Beat Music") {
            creations?.clear()
            creations = listMediaFiles(
                createMusicDir("Beat_Music")

            )
        }
        if (creations == null) {

            noDataLayout!!.visibility = View.VISIBLE
        } else {

            noDataLayout!!.visibility = View.GONE
        }
        displayedItems = creations
        selectedPaths = ArrayList()
        // Selection mode is the shared AdState.isShown flag, which a long click sets.
        var clickListener = object : CreationAdapter.CreationClickListener {
            override fun onItemClick(position: Int, holder: CreationAdapter.CreationHolder) {
                // In selection mode, a tap toggles the item's path in selectedPaths, its check
                // mark and its isSelected flag; otherwise the tap opens the file.
                if (AdState.isShown) {

                    if (!selectedPaths.contains(creations!![position].path)) {
                        selectedPaths.add(creations!![position].path)
                        holder.checkView.visibility = View.VISIBLE
                        creations!![position].isSelected = true
                    } else {
                        selectedPaths.remove(creations!![position].path)
                        // adFlag is cleared when the last selected item is deselected.
                        if (selectedPaths.size == 0) {
                            AdState.adFlag = false
                        }
                        holder.checkView.visibility = View.INVISIBLE
                        creations!![position].isSelected = false
                    }
                    Log.d("TAG", "10110011101001 : ${selectedPaths.size}")
                    // Deselecting the last item hides the delete bar and ends selection mode, so
                    // the next tap opens a file instead.
                    if (selectedPaths.isEmpty()) {
                        if (deleteLayout != null) {
                            deleteLayout!!.visibility = View.GONE
                        }
                        AdState.isShown = false
                    }
                } else {
                    val intent = Intent(context, Activity_Ringtone::class.java)
                    intent.putExtra("path", creations!![position].path.toString())
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    context!!.startActivity(intent)
                }


            }

            // A long click enters selection mode and selects the item; the contains check keeps a
            // path from being added twice.
            override fun onItemLongClick(position: Int, holder: CreationAdapter.CreationHolder) {
                AdState.isShown = true
                AdState.adFlag = true
                creations!![position].isSelected = true
                if (!selectedPaths.contains(creations!![position].path)) {
                    selectedPaths.add(creations!![position].path)
                }
                holder.checkView.visibility = View.VISIBLE
                deleteLayout!!.visibility = View.VISIBLE
            }

        }


        // When creations is null, the !! throws and the catch swallows it, so the view is still
        // returned, with no adapter and with the no-data view shown.
        try {

            adapter = CreationAdapter(requireContext(), creations!!, clickListener)
            deleteLayout!!.setOnClickListener { showDeleteDialog() }
            if (recyclerView != null) {
                recyclerView!!.layoutManager = LinearLayoutManager(requireContext())
            }
            if (recyclerView != null) {
                recyclerView!!.adapter = adapter
            }
        } catch (e: Exception) {
        }

        return view


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the shared dialog so it does not stay on screen after the fragment's view is
        // gone.
        if (deleteDialog!!.isShowing) {
            deleteDialog!!.dismiss()
        }
    }

    fun showDeleteDialog() {
        val view: View

        // The layout depends on the device manufacturer; both layouts must contain delete_btn and
        // cancel_btn.
        if (Build.MANUFACTURER == "10or") {
            view = LayoutInflater.from(context).inflate(R.layout.delete_dialog_layout_10or, null)
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.delete_dialog_layout, null)
        }
        deleteDialog!!.setContentView(view)
        val deleteButton: TextView = view.findViewById(R.id.delete_btn)
        val cancel: TextView = view.findViewById(R.id.cancel_btn)
        deleteDialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        deleteDialog!!.setCanceledOnTouchOutside(true)
        WindowUtils.loadScreenSize(context)

        // Selection mode ends at once, while selectedPaths keeps its paths until the list reloads.
        deleteButton.setOnClickListener {
            deleteSelected()
            AdState.isShown = false
            deleteDialog!!.dismiss()
        }
        cancel.setOnClickListener {
            deleteDialog!!.dismiss()
        }
        deleteDialog!!.show()
    }

    /**
     * On Android 11 and later, this asks the user through the system to confirm the delete; the
     * answer arrives in onActivityResult under code 1001. Earlier versions do nothing here.
     */
    fun requestMediaDelete(uriList: List<Uri>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // ask user for permission
            val pendingIntent = if (context != null) MediaStore.createDeleteRequest(
                context!!.contentResolver, uriList
            ) else null
            try {
                startIntentSenderForResult(
                    pendingIntent!!.intentSender, 1001, null, 0, 0, 0, null
                )
            } catch (sendEx: IntentSender.SendIntentException) {
            }
        }
    }

    fun deleteSelected() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Build uri list from selection

            urisToDelete = ArrayList<Uri>()
            urisToDelete!!.clear()
            // Each path becomes a MediaStore audio URI built from its id; for an id of 42, the URI
            // is the external audio content URI with "/42" appended. A path with no MediaStore row
            // gives an id of 0.
            for (path in selectedPaths) {
                val fileToDelete = File(path)
                val fileId = if (context != null) getMediaId(fileToDelete.toString(), context!!) else null
                urisToDelete!!.add(
                    Uri.withAppendedPath(
                        MediaStore.Audio.Media.getContentUri("external"), fileId.toString()
                    )
                )
            }
            // Request permission to delete the files
            requestMediaDelete(urisToDelete!!)
            // Runs right after the request is launched, before the user answers, so it checks the
            // list loaded with the view.
            if (displayedItems!!.isEmpty()) {
                noDataLayout!!.visibility = View.VISIBLE
            }
        } else {
            // Before Android 11, each file is deleted directly and the progress dialog is shown
            // for each one.
            for (path in selectedPaths) {

                val fileToDelete = File(path)
                val delete = fileToDelete.delete()
                progressDialog!!.show()
                // A successful delete posts a reload after 2000 ms, and a failed one posts a toast
                // after 4000 ms. Each callback acts only while the dialog is showing, so when two
                // files are deleted, the first reload dismisses the dialog and the second finds it
                // hidden and does nothing.
                if (delete) {
                    // This is called from click handlers on the main thread, so myLooper is the
                    // main looper there.
                    Handler(Looper.myLooper()!!).postDelayed({
                        if (progressDialog!!.isShowing) {
                            if (category == "Drum Pad") {
                                creations = listMediaFiles(
                                    createMusicDir("Drum_Pad")
                                )
                            } else if (category == "DJ Mixer") {
                                creations = listMediaFiles(
                                    createMusicDir("DJ_Mixer")
                                )
                            } else if (category == "Ringtone Tune") {
                                creations = listMediaFiles(
                                    createMusicDir("Name Ringtone")
                                )
                            } else if (category == "Beat Music") {
                                creations = listMediaFiles(
                                    createMusicDir("Beat_Music")
                                )
                            }
                            progressDialog!!.dismiss()
                            deleteLayout!!.visibility = View.INVISIBLE
                            adapter!!.updateList(creations)
                            selectedPaths.clear()
                            if (creations == null) {
                                noDataLayout!!.visibility = View.VISIBLE
                            }
                        }
                    }, 2000)
                } else {
                    Handler(Looper.myLooper()!!).postDelayed({
                        if (progressDialog!!.isShowing) {
                            progressDialog!!.dismiss()
                            ToastUtil.makeText(context, "Something Wrong", Toast.LENGTH_SHORT).show()
                        }
                    }, 4000)
                }
            }
        }

    }

    /**
     * Looks up the MediaStore Files row whose DATA column equals the path and returns its _ID. It
     * returns 0 when no row matches or the query returns no cursor.
     */
    fun getMediaId(songPath: String, context: Context): Long {
        var id: Long = 0
        val selection = MediaStore.Files.FileColumns.DATA + "=?"
        val selectionArgs = arrayOf<String?>(songPath)
        val cursor = context.contentResolver.query(
            MediaStore.Files.getContentUri("external"), arrayOf(BaseColumns._ID), selection, selectionArgs, null
        )
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val idDex = cursor.getColumnIndex(BaseColumns._ID)
                // When several rows match, the loop keeps the id from the last one.
                id = cursor.getString(idDex).toLong()
            }
            cursor.close()
        }
        return id
    }

}
