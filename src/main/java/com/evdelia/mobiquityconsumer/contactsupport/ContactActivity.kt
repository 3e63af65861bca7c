/*
 * Shows the contact-support screen. onCreate inflates the layout, styles the toolbar through
 * setupToolbar, and then wires three contact channels. The support-number text is made into a span
 * whose leading part opens the dialer through openPhoneDialer. Two other text views open a chat
 * link, or go through addViberNumber, which falls back to store pages. openMailer takes a clicked
 * TextView and composes an email to the address it shows; setupToolbar must run after
 * setContentView because every step looks up views in the inflated layout.
 */
package com.evdelia.mobiquityconsumer.contactsupport

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.evdelia.mobiquityconsumer.R
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

open class ContactActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.contact_activity)
        setupToolbar()

        // Make Mobile  Number clickable and open phone dialer
        val phoneNumberPrefix = getString(R.string.contact_number)
        val phoneNumberMessageText = getString(R.string.contact_number_message_text)
        // The joined text is the number, one space, then the message. Only the first
        // phoneNumberPrefix.length characters (the number itself) get the click and color spans
        // below. For a 10-character number the spans cover indices 0 to 10, and the space and
        // message stay plain.
        val fullText = "$phoneNumberPrefix $phoneNumberMessageText"
        val spannableString = SpannableString(fullText)
        val clickablePart = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openPhoneDialer(widget)
            }
            // Calling super keeps ClickableSpan's default drawing, and the underline is then
            // turned off so the number does not look like a standard link.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(clickablePart, 0, phoneNumberPrefix.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The color span covers the same range as the click span, so the tappable number is drawn
        // in the primary text color.
        val blackarrayColor = ContextCompat.getColor(this, R.color.primaryTextColor)
        spannableString.setSpan(ForegroundColorSpan(blackarrayColor), 0,
            phoneNumberPrefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val phoneNumberTextView: TextView = findViewById(R.id.mobile_number1)
        phoneNumberTextView.text = spannableString
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, and
        // tapping the number would do nothing.
        phoneNumberTextView.movementMethod = LinkMovementMethod.getInstance()

        val whatsapSupport: TextView = findViewById(R.id.whatUp_number1)
        val viber: TextView = findViewById(R.id.viber_number1)
        // Builds a chat link from a fixed number and prefilled text and opens it with ACTION_VIEW,
        // leaving the choice of app or browser to the system.
        whatsapSupport.setOnClickListener(View.OnClickListener {
            val number = "9770000000001"
            val url = "https://wa.me/$number?text=" + "EXAMPLEPAY"
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        })
        // Passes the activity itself as the context; addViberNumber is open, so a subclass can
        // change how this number is handled.
        viber.setOnClickListener(View.OnClickListener { addViberNumber(this,"9770000000002") })
    }

    // Open phone dialer with the support contact number
    fun openPhoneDialer(view: View) {
        val contactNumber = getString(R.string.contact_number)
        // ACTION_DIAL only fills in the dialer and places no call; the tel: URI is built from the
        // same string resource that is shown on screen.
        val phoneDialIntent = Intent(Intent.ACTION_DIAL,
            Uri.parse("tel:${contactNumber}"))
        // A SecurityException and a missing dialer app both end in the same long toast, so the
        // screen stays open instead of crashing.
        try {
            startActivity(phoneDialIntent)
        } catch (exception: SecurityException) {
            Toast.makeText(this, "An error occurred", Toast.LENGTH_LONG).show()
        } catch (exception: ActivityNotFoundException) {
            Toast.makeText(this, "An error occurred", Toast.LENGTH_LONG).show()
        }
    }


    // Method to handle click on support mail id
    fun openMailer(view: View) {
        // The cast requires the clicked view to be a TextView; its visible text is used as the
        // recipient.
        val mailId = (view as TextView).text
        val to = mailId.toString() // Mail to address as string
        val intent = Intent(Intent.ACTION_SENDTO)
        // With ACTION_SENDTO, a bare mailto: URI limits matches to email apps; the recipient goes
        // in EXTRA_EMAIL as a one-element array instead of in the URI.
        intent.data = Uri.parse("mailto:") // only email apps should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
        val chooserTitle = "Choose an app to continue: "
        // Wrapping the intent in a chooser lets the user pick the app each time.
        startActivity(Intent.createChooser(intent, chooserTitle))
    }

    // Set toolbar
    private fun setupToolbar() {
        // Setting title
        val contactSupport = resources.getString(R.string.menu_drawer_contact_support)
        // Each step below looks up the same CustomToolBar again by id, so all of them need the
        // layout already set in onCreate.
        findViewById<CustomToolBar>(R.id.contactNavigationbar)
            .setTitleText(contactSupport)

        // Setting text size for toolbar title
        val textSize = Utils.getDimensionSize(R.dimen.addbank_title_size).toFloat()
        findViewById<CustomToolBar>(R.id.contactNavigationbar)
            .setTextSize(textSize)

        // Setting color for the toolbar title
        val titleColor = resources.getColor(R.color.addbank_screen_title_color)
        findViewById<CustomToolBar>(R.id.contactNavigationbar).setTitleTextColor(titleColor)

        // Setting text center alignment
        findViewById<CustomToolBar>(R.id.contactNavigationbar).isTextAlignmentCenter(true)

        // Setting the icon to toolbar
        val backicon = resources.getDrawable(R.drawable.addbank_back_icon)
        findViewById<CustomToolBar>(R.id.contactNavigationbar).setToolbarIcon(backicon)

        // Setting background color to toolbar
        val color = resources.getColor(R.color.addbank_toolbar_background)
        findViewById<CustomToolBar>(R.id.contactNavigationbar).setToobarColor(color)

        //Setting custom click listener for back icon click
        findViewById<CustomToolBar>(R.id.contactNavigationbar)
            .getToolbarImageView().setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The toolbar's image view acts as the back button and hands off to the normal
                    // back handling.
                    onBackPressed()
                }
            })
    }

    /**
     * Tries three targets in order: the app's own add-number URI, then the store app's listing,
     * then the store's web page. Each later step runs only when the earlier one throws
     * ActivityNotFoundException. The last start is outside any try, so a failure there reaches the
     * caller.
     */
    open fun addViberNumber(context: Context, phone: String) {
        val url = "viber://add?number=$phone"
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (ex: ActivityNotFoundException) {
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id="+"com.viber.voip")
                    )
                )
            } catch (ex2: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id="+ "com.viber.voip")
                    )
                )
            }
        }
    }
}
