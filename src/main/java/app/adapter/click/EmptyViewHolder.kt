/*
 * A child row holder that adds no fields or behaviour to its base class.
 */
package app.adapter.click

import android.view.View
import app.clean.adapter.BaseChildViewHolder

class EmptyViewHolder(view: View) : BaseChildViewHolder(view){

}
