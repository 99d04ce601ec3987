// Stand-in for the view predicate that androidx hands views to.
package b8

import android.view.View

interface c_2 { fun c(view: View): Boolean }
