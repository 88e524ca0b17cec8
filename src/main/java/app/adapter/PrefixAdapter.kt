/*
 * Shows each string of an array as a clickable row in a RecyclerView. A tap gives that row's text
 * a drawable background and white text, then, after 200 ms on the current thread's looper, passes
 * the row's string to the StringCallback. The callback receives the string itself, not its
 * position, and the highlight is not cleared by this code.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callback.StringCallback
import cynevex.sound.effects.musicmixplayer.R

class PrefixAdapter(
    var context: Context,
    var prefixes: Array<String>,
    var prefixClick: StringCallback

) : RecyclerView.Adapter<PrefixAdapter.PrefixHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrefixHolder {
        return PrefixHolder(LayoutInflater.from(context).inflate(R.layout.prefix_row, parent, false))
    }

    override fun getItemCount(): Int {
        return prefixes.size
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: PrefixHolder, @SuppressLint("RecyclerView") position: Int) {

        holder.nameView.text = prefixes[position]

        holder.itemView.setOnClickListener {

            onPrefixClick(holder, this, position, it)
        }

    }

    /**
     * Looper.myLooper() must return a looper on the calling thread or the assertion throws; click
     * listeners run on the main thread, which has one.
     */
    private fun onPrefixClick(holder: PrefixHolder, adapter: PrefixAdapter, position: Int, v: View?) {
        holder.nameView.setBackgroundResource(R.drawable.selection_shapexxxxx)
        holder.nameView.setTextColor(adapter.context.resources.getColor(R.color.white))
        // Report the selection after a short delay so the highlight is visible first
        val handler = Handler(Looper.myLooper()!!)
        handler.postDelayed(Runnable { notifyPrefixSelected(adapter, position) }, 200)
    }

    private fun notifyPrefixSelected(adapter: PrefixAdapter, position: Int) {
        // Reads from the adapter's current array at the position captured at bind time, so the
        // array must still hold that index when the delayed call runs.
        adapter.prefixClick.onResult(adapter.prefixes[position])
    }

    inner class PrefixHolder(v: View) : RecyclerView.ViewHolder(v.rootView) {

        val nameView: TextView

        init {
            nameView = v.findViewById(R.id.name)
        }
    }

}
