/*
 * Decides on each resume whether the user still has to see the terms, using one boolean stored in
 * SharedPreferences under the key held in prevStarted. onCreate always inflates the layout, fills
 * the WebView with the terms markup and wires the accept button, even on launches that will leave
 * straight away. The check happens in onResume, which the platform calls after onCreate and again
 * whenever the screen returns to the foreground. The click handler is the only writer of the flag,
 * and onResume is its only reader, so both must open the same preferences file and use the same
 * key. For example, on a fresh install the flag reads false and the terms stay up; after a tap it
 * is true, so the next time SplashScreen starts this activity it forwards to HomeScreen.
 */
package com.seltazo.app.cteenapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * First-run screen. Until the terms are accepted it stays open to show them in a WebView. The terms
 * button records a flag, forwards to HomeScreen and clears the whole task. On every resume after
 * that it forwards to HomeScreen and closes itself.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Key shared by the read in onResume and the write in onClick. Changing this string makes
     * every existing install read false again, so users would be shown the terms once more. The
     * field is not final, so assigning it at runtime would also split the reader from the writer.
     */
    String  prevStarted = "prevStarted";
    /**
     * Runs on every return to the foreground, not just the first. While the flag is still false
     * nothing happens, so switching away and back keeps the terms visible. Once it is true, this
     * is the step that sends the user on to HomeScreen.
     */
    @Override
    protected void onResume() {
        // The platform requires the super call. If it is left out, the activity fails with
        // SuperNotCalledException before the check runs.
        super.onResume();
        // The file name comes from the app_name string resource, and the click handler builds the
        // same name. If that resource is ever given per-locale translations, a change of language
        // would open a different file, and the flag would read false again.
        SharedPreferences sharedPreferences=getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        // A missing key reads as false, so a fresh install or cleared app data stays here and shows
        // the terms.
        if(sharedPreferences.getBoolean(prevStarted,false)){
            // Explicit intent to a class in this app. No flags are set, so HomeScreen is pushed
            // onto the current task on top of this activity until finish() runs.
            Intent redirect = new Intent(MainActivity.this,HomeScreen.class);
            // startActivity only queues the launch and returns at once. That is why finish() can
            // follow it directly without cancelling the new screen.
            startActivity(redirect);
            // finish() removes this screen so Back from HomeScreen does not return to the terms.
            finish();
        }
    }

    /**
     * Runs once per instance, before onResume. It does not look at the flag, so the WebView is
     * built and the page is loaded even when onResume will leave at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first. It restores saved state and sets up the AppCompat machinery that
        // setContentView and findViewById depend on.
        super.onCreate(savedInstanceState);


        // The layout must contain views with the ids web and btnTnc. If either is missing,
        // findViewById returns null and the calls that follow throw NullPointerException.
        setContentView(R.layout.activity_main);


        // Holds the terms text. Nothing else in this activity reads it after loading.
        WebView web = findViewById(R.id.web);

        // The settings object belongs to this WebView alone. Changing it here has no effect on
        // WebViews elsewhere in the app.
        WebSettings webSettings = web.getSettings();
        // Set before loadDataWithBaseURL, so the page is loaded with these settings already in
        // place.
        webSettings.setJavaScriptEnabled(true);
        // The markup is passed as raw text. Unlike loadData, this call does not need characters
        // such as '#' or '%' to be percent-encoded. With a null base URL, the page loads against
        // about:blank, so relative links and resources cannot resolve; absolute ones still can.
        // The encoding argument is utf-8, which the curly quotes and apostrophes in the text need
        // in order to show correctly. The viewport meta tag pins the page to device width at scale
        // 1 and turns off pinch zoom, so long text wraps rather than scrolling sideways. The last
        // argument leaves the history URL unset.
        web.loadDataWithBaseURL(null,"<html><header><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'></header><body><p>Effective: December 23, 2015" +





                "</br></br>These Terms govern your access to and use of SELTAZO Connect, operated and provided by Acme Labs, including any SELTAZO Connect mobile applications and websites (“SELTAZO Connect Services” or “SELTAZO Connect”) and any videos, information, text, graphics, photos or other materials uploaded, downloaded or appearing on SELTAZO Connect (collectively referred to as “Content”). Your access to and use of SELTAZO Connect is conditioned on your acceptance of and compliance with these Terms. By accessing or using SELTAZO Connect Services you agree to be bound by these Terms." +

        "</br></br> <b>1. Basic Terms</b>" +

        "</br></br>You are responsible for your use of SELTAZO Connect Services, for any Content you post to SELTAZO Connect, and for any consequences thereof. The Content you submit, post, or display will be able to be viewed by other users and through third party services and websites. You should only provide Content you are comfortable sharing with others under these Terms." +

        "</br></br><h3>Tip: The Content you share with others may be viewed around the world, including on other services and websites.</h3></br>" +

        "You may use SELTAZO Connect only if you can form a binding contract with Acme Labs and are not a person barred from receiving services under the laws of the United States or other applicable jurisdiction. If you are accepting these Terms and using SELTAZO Connect on behalf of a company, organization, government, or other legal entity, you represent and warrant that you are authorized to do so. You may use SELTAZO Connect only in compliance with these Terms and all applicable local, state, national, and international laws, rules and regulations." +

        "</br></br>The SELTAZO Connect Services are always evolving and the form and nature of SELTAZO Connect may change from time to time without prior notice to you. In addition, Acme Labs may stop (permanently or temporarily) providing SELTAZO Connect (or any features within SELTAZO Connect) to you or to users generally and may not be able to provide you with prior notice. We also retain the right to create limits on use and storage at our sole discretion at any time without prior notice to you." +

        "</br></br>In connection with using or accessing the SELTAZO Connect Services you will not:" +

        "</br><ul><li>post, list or upload content or items in inappropriate categories or areas on our sites;</li>" +

        "<li>breach or circumvent any laws, third-party rights or our systems, policies, or determinations of your account status;</li>" +

        "<li>use our SELTAZO Connect Services if you are not able to form legally binding contracts (for example if you are under 18), or are temporarily or indefinitely suspended from using our sites, services, applications or tools; </li>" +

        "<li>post false, inaccurate, misleading, defamatory, or libelous content;</li>" +

        "<li>take any action that may undermine the feedback or ratings systems (see about our Feedback policies);</li>" +

        "<li>transfer your SELTAZO Connect account (including Feedback) and user ID to another party without our consent;</li>" +

        "<li>distribute or post spam, unsolicited or bulk electronic communications, chain letters, or pyramid schemes;</li>" +

        "<li>distribute viruses or any other technologies that may harm SELTAZO Connect, or the interests or property of users;</li>" +

        "<li>use any robot, spider, scraper, or other automated means to access our Services for any purpose;</li>" +

        "<li>bypass our robot exclusion headers, interfere with the working of our Services, or impose an unreasonable or disproportionately large load on our infrastructure;</li>" +

        "<li>export or re-export any SELTAZO Connect application or tool except in compliance with the export control laws of any relevant jurisdictions and in accordance with posted rules and restrictions;</li>" +

        "<li>reproduce, perform, display, distribute, reverse engineer, or prepare derivative works from content that belongs to or is licensed to SELTAZO Connect, or that comes from the Services and belongs to another SELTAZO Connect user or to a third party including works covered by any copyrights, trademark, patent, or other intellectual property right, except with prior express permission of SELTAZO Connect and/or any other party holding the right to license such use;</li>" +

        "<li>commercialize any SELTAZO Connect application or any information or software associated with such application; </li>" +

        "<li>harvest or otherwise collect information about users without their consent; or circumvent any technical measures we use to provide the Services.</li></ul></br>" +

        "If we believe you are abusing SELTAZO Connect in any way, we may, in our sole discretion and without limiting other remedies, limit, suspend, or terminate your user account(s) and access to our Services, delay or remove hosted content, remove any special status associated with your account(s), remove and demote listings, reduce or eliminate any discounts, and take technical and/or legal steps to prevent you from using our Services." +

        "</br></br>We may cancel unconfirmed accounts or accounts that have been inactive for a long time or modify or discontinue our Services. Additionally, we reserve the right to refuse or terminate all or part of our Services to anyone for any reason at our discretion." +

        "</br></br><b>2. Privacy</b>" +

        "</br></br>Our collection and use of your information is governed by the SELTAZO Connect Privacy Policy. You understand that through your use of SELTAZO Connect you consent to the collection and use of this information, including the transfer of this information to the United States and/or other countries for storage, processing and use by Acme Labs. As part of providing you the SELTAZO Connect Services, we may need to provide you with certain communications, such as service announcements and administrative messages. These communications are considered part of the SELTAZO Connect Services and your SELTAZO Connect account, which you may not be able to opt-out from receiving." +

        "</br></br><b>3. Access Credentials</b>" +

        "</br></br>You are responsible for safeguarding the credentials you use to access SELTAZO Connect and for any activities or actions under your account. We encourage you to use “strong” passwords (passwords that use a combination of upper and lower case letters, numbers and symbols) with your SELTAZO Connect account or any other account that you may connect to your SELTAZO Connect account. Acme Labs. cannot and will not be liable for any loss or damage arising from your failure to comply with the above requirements." +

        "</br></br><b>4. Content on SELTAZO Connect</b>" +

        "</br></br>All Content, whether publicly posted or privately transmitted, is the sole responsibility of the person who originated such Content. We may, but are not required to monitor or control the Content posted via SELTAZO Connect and we cannot take responsibility for such Content. Any use or reliance on any Content or materials posted via SELTAZO Connect or obtained by you through SELTAZO Connect is at your own risk." +

        "</br></br>We do not endorse, support, represent or guarantee the completeness, truthfulness, accuracy, or reliability of any Content or communications posted via SELTAZO Connect or endorse any opinions expressed via SELTAZO Connect. You understand that by using SELTAZO Connect, you may be exposed to Content that might be offensive, harmful, inaccurate or otherwise inappropriate, or in some cases, postings that have been mislabeled or are otherwise deceptive. Under no circumstances will Acme Labs. be liable in any way for any Content, including, but not limited to, any errors or omissions in any Content, or any loss or damage of any kind incurred as a result of the use of any Content posted, emailed, transmitted or otherwise made available via SELTAZO Connect or broadcast elsewhere." +

        "</br></br><h3>Tip: We work together with our community to ensure our content rules are respected. Report any content that violates our Community Guidelines.</h3>" +

        "</br><b>5. Your Rights</b>" +

        "</br></br>You retain your rights to any Content you submit, post or display on or through SELTAZO Connect. In order to make SELTAZO Connect available to you and other users, Acme Labs. needs a license from you. By submitting, posting or displaying Content on or through SELTAZO Connect, you grant us a worldwide, non-exclusive, royalty- free license (with the right to sublicense) to use, copy, reproduce, process, adapt, modify, publish, transmit, display and distribute such Content in any and all media or distribution methods (now known or later developed)." +

        "</br></br>You agree that this license includes the right for Acme Labs. to provide, promote, and improve SELTAZO Connect and to make Content submitted to or through SELTAZO Connect available to other companies, organizations or individuals who partner with Acme Labs. for the syndication, broadcast, distribution or publication of such Content on other media and services, subject to our terms and conditions for such Content use." +

        "</br></br><h3></h3>Tip: You own your Content, but this license allows us to make your Content available to the rest of the world and to let others do the same.</br></br>" +

        "Such additional uses by Acme Labs, or other companies, organizations or individuals who partner with Acme Labs, may be made with no compensation paid to you with respect to the Content that you submit, post, transmit or otherwise make available through SELTAZO Connect." +

        "</br></br>We may modify or adapt your Content in order to transmit, display or distribute it over computer networks and in various media and/or make changes to your Content as are necessary to conform and adapt that Content to any requirements or limitations of any networks, devices, services or media." +

        "</br></br>You are responsible for your use of SELTAZO Connect, for any Content you provide, and for any consequences thereof, including the use of your Content by other users and our third party partners. You understand that your Content may be syndicated, broadcast, distributed, or published by our partners and if you do not have the right to submit Content for such use, it may subject you to liability. Acme Labs. will not be responsible or liable for any use of your Content by Acme Labs. in accordance with these Terms. You represent and warrant that you have all the rights, power and authority necessary to grant the rights granted herein to any Content that you submit." +

        "</br></br><b>6. Your License to Use SELTAZO Connect</b>" +

        "</br></br>Acme Labs. gives you a personal, worldwide, royalty-free, non-assignable and non-exclusive license to use the software that is provided to you by Acme Labs. as part of the SELTAZO Connect Services. This license is for the sole purpose of enabling you to use and enjoy the benefit of SELTAZO Connect as provided by Acme Labs, in the manner permitted by these Terms." +

        "</br></br><b>7. SELTAZO Connect Rights</b>" +

        "</br></br>All right, title, and interest in and to SELTAZO Connect Services (excluding Content provided by users) are and will remain the exclusive property of Acme Labs. and its licensors. SELTAZO Connect is protected by copyright, trademark, and other laws of both the United States and foreign countries. Acme Labs. reserves all rights not expressly granted in these Terms. You acknowledge and agree that any feedback, comments, or suggestions you may provide regarding Acme Labs. or SELTAZO Connect Services is entirely voluntary and we will be free to use such feedback, comments or suggestions as we see fit and without any obligation to you." +

        "</br></br><b>8. Restrictions on Content and Use of SELTAZO Connect</b>" +

        "</br></br>Please review the following guidelines to better understand what is prohibited on SELTAZO Connect. We reserve the right at all times (but will not have an obligation) to remove or refuse to distribute any Content on SELTAZO Connect, to suspend or terminate users, and to reclaim usernames without liability to you. We also reserve the right to access, read, preserve, and disclose any information as we reasonably believe is necessary to (i) satisfy any applicable law, regulation, legal process or governmental request, (ii) enforce the Terms, including investigation of potential violations hereof, (iii) detect, prevent, or otherwise address fraud, security or technical issues, (iv) respond to user support requests, or (v) protect the rights, property or safety of Acme Labs, its users and the public." +

        "</br></br><b>9. Copyright Policy</b>" +

        "</br>Acme Labs. respects the intellectual property rights of others and expects users of SELTAZO Connect Services to do the same. We will respond to notices of alleged copyright infringement that comply with applicable law and are properly provided to us. If you believe that your Content has been copied in a way that constitutes copyright infringement, please provide us with the following information: (i) a physical or electronic signature of the copyright owner or a person authorized to act on their behalf; (ii) identification of the copyrighted work claimed to have been infringed; (iii) identification of the material that is claimed to be infringing or to be the subject of infringing activity and that is to be removed or access to which is to be disabled, and information reasonably sufficient to permit us to locate the material; (iv) your contact information, including your address, telephone number, and an email address; (v) a statement by you that you have a good faith belief that use of the material in the manner complained of is not authorized by the copyright owner, its agent, or the law; and (vi) a statement that the information in the notification is accurate, and, under penalty of perjury, that you are authorized to act on behalf of the copyright owner." +

        "</br></br>We reserve the right to remove Content alleged to be infringing without prior notice and at our sole discretion. In appropriate circumstances, SELTAZO Connect will also terminate a user’s account if the user is determined to be a repeat infringer. Our designated copyright agent for notice of alleged copyright infringement appearing on SELTAZO Connect is:" +

        "</br></br>Copyright Agent - SELTAZO Connect</b>" +
        "</br>100 Sample Street </br> Springfield XX 00000 </br>Email: info@acme-labs.example" +

        "</br></br><b>10. Ending These Terms</b>" +

        "</br></br>The Terms will continue to apply until terminated by either you or Acme Labs. as follows." +

        "</br></br>You may end your legal agreement with Acme Labs. at any time for any reason by deactivating your accounts and discontinuing your use of SELTAZO Connect." +

        "</br></br>We may suspend or terminate your accounts or cease providing you with all or part of SELTAZO Connect Services at any time for any reason, including, but not limited to, if we reasonably believe: (i) you have violated these Terms, (ii) you create risk or possible legal exposure for us; or (iii) our provision of SELTAZO Connect Services to you is no longer commercially viable. We will make reasonable efforts to notify you through the SELTAZO Connect Services, or the next time you attempt to access your account, or by an email address you have provided us (if applicable)." +

        "</br></br>Nothing in this section shall affect the rights of Acme Labs. to change, limit or stop the provision of SELTAZO Connect Services without prior notice, as provided above in section 1." +

        "</br></br><b>11. Disclaimers and Limitations of Liability</b>" +

        "</br></br>Please read this section carefully since it limits the liability of Acme Labs. and its parents, subsidiaries, affiliates, related companies, officers, directors, employees, agents, representatives, partners, and licensors (collectively, the “SELTAZO Connect Entities”). Each of the subsections below only applies up to the maximum extent permitted under applicable law. Some jurisdictions do not allow the disclaimer of implied warranties or the limitation of liability in contracts, and as a result the contents of this section may not apply to you. Nothing in this section is intended to limit any rights you may have which may not be lawfully limited." +

        "</br></br><b>A. SELTAZO Connect Services Are Available “AS-IS”</b>" +

        "</br></br>Your access to and use of SELTAZO Connect Services or any Content is at your own risk. You understand and agree that SELTAZO Connect Services are provided to you on an “AS IS” and “AS AVAILABLE” basis. Without limiting the foregoing, SELTAZO CONNECT ENTITIES DISCLAIM ALL WARRANTIES AND CONDITIONS, WHETHER EXPRESS OR IMPLIED, OF MERCHANTABILITY, FITNESS FOR A PARTICULAR PURPOSE, OR NON-INFRINGEMENT." +

        "</br></br>SELTAZO Connect Entities make no warranty and disclaim all responsibility and liability for: (i) the completeness, accuracy, availability, timeliness, security or reliability of SELTAZO Connect or any Content; (ii) any harm to your computer system, loss of data, or other harm that results from your access to or use of SELTAZO Connect, or any Content; (iii) the deletion of, or the failure to store or to transmit, any Content and other communications maintained by SELTAZO Connect; (iv) whether SELTAZO Connect will meet your requirements or be available on an uninterrupted, secure, or error-free basis. No advice or information, whether oral or written, obtained from SELTAZO Connect Entities or through SELTAZO Connect, will create any warranty not expressly made herein." +

        "</br></br><b>B. Links</b>" +

        "</br></br>SELTAZO Connect Services may contain links to third-party websites or resources. You acknowledge and agree that we are not responsible or liable for: (i) the availability or accuracy of such websites or resources; or (ii) the content, products, or services on or available from such websites or resources. Links to such websites or resources do not imply any endorsement by SELTAZO Connect Entities of such websites or resources or the content, products, or services available from such websites or resources. You acknowledge sole responsibility for and assume all risk arising from your use of any such websites or resources." +

        "</br></br><b>C. Limitation of Liability</b>" +

        "</br></br>TO THE MAXIMUM EXTENT PERMITTED BY APPLICABLE LAW, THE SELTAZO CONNECT ENTITIES SHALL NOT BE LIABLE FOR ANY INDIRECT, INCIDENTAL, SPECIAL, CONSEQUENTIAL OR PUNITIVE DAMAGES, OR ANY LOSS OF PROFITS OR REVENUES, WHETHER INCURRED DIRECTLY OR INDIRECTLY, OR ANY LOSS OF DATA, USE, GOOD-WILL, OR OTHER INTANGIBLE LOSSES, RESULTING FROM (i) YOUR ACCESS TO OR USE OF OR INABILITY TO ACCESS OR USE SELTAZO CONNECT; (ii) ANY CONDUCT OR CONTENT OF ANY THIRD PARTY ON SELTAZO CONNECT, INCLUDING WITHOUT LIMITATION, ANY DEFAMATORY, OFFENSIVE OR ILLEGAL CONDUCT OF OTHER USERS OR THIRD PARTIES; (iii) ANY CONTENT OBTAINED FROM SELTAZO CONNECT; OR (iv) UNAUTHORIZED ACCESS, USE OR ALTERATION OF YOUR TRANSMISSIONS OR CONTENT." +

        "</br></br>IN NO EVENT SHALL THE AGGREGATE LIABILITY OF THE SELTAZO CONNECT ENTITIES EXCEED THE GREATER OF ONE HUNDRED U.S. DOLLARS (U.S. $100.00) OR THE AMOUNT YOU PAID ACME LABS, IF ANY, IN THE PAST SIX MONTHS FOR SELTAZO CONNECT SERVICES GIVING RISE TO THE CLAIM." +

        "</br></br>THE LIMITATIONS OF THIS SUBSECTION SHALL APPLY TO ANY THEORY OF LIABILITY, WHETHER BASED ON WARRANTY, CONTRACT, STATUTE, TORT (INCLUDING NEGLIGENCE) OR OTHERWISE, AND WHETHER OR NOT THE SELTAZO CONNECT ENTITIES HAVE BEEN INFORMED OF THE POSSIBILITY OF ANY SUCH DAMAGE, AND EVEN IF A REMEDY SET FORTH HEREIN IS FOUND TO HAVE FAILED OF ITS ESSENTIAL PURPOSE." +

        "</br></br><b>12. General Terms</b>" +

        "</br></br><b>A. Waiver and Severability</b>" +

        "</br></br>The failure of Acme Labs. to enforce any right or provision of these Terms will not be deemed a waiver of such right or provision. In the event that any provision of these Terms is held to be invalid or unenforceable, then that provision will be limited or eliminated to the minimum extent necessary, and the remaining provisions of these Terms will remain in full force and effect." +

        "</br></br><b>B. Controlling Law and Jurisdiction</b>" +

        "</br></br>These Terms and any action related thereto will be governed by the laws of the State of Nevada without regard to or application of its conflict of law provisions or your state or country of residence. All claims, legal proceedings or litigation arising in connection with SELTAZO Connect Services will be brought solely in the federal or state courts located in Clark County, Nevada, United States, and you consent to the jurisdiction of and venue in such courts and waive any objection as to inconvenient forum." +

        "</br></br>If you are a federal, state, or local government entity in the United States using SELTAZO Connect in your official capacity and legally unable to accept the controlling law, jurisdiction or venue clauses above, then those clauses do not apply to you. For such U.S. federal government entities, these Terms and any action related thereto will be governed by the laws of the United States of America (without reference to conflict of laws) and, in the absence of federal law and to the extent permitted under federal law, the laws of the State of Nevada (excluding choice of law)." +

        "</br></br><b>C. Entire Agreement</b>" +

        "</br></br>These Terms are the entire and exclusive agreement between Acme Labs. and you regarding SELTAZO Connect Services (excluding any services for which you have a separate agreement with Acme Labs. that is explicitly in addition or in place of these Terms), and these Terms supersede and replace any prior agreements between Acme Labs. and you regarding SELTAZO Connect Services." +

        "</br></br>We may revise these Terms from time to time, and the most current version will always be at www.terms-site.example/terms. If the revision, in our sole discretion, is material we will notify you through SELTAZO Connect Services. If you do not wish to be bound by any such revisions to the Terms, you must end these Terms with us as set forth in Section 12 above. By continuing to access or use SELTAZO Connect Services after those revisions become effective, you agree to be bound by the revised Terms." +

        "</br></br>If you have any questions about these Terms, please contact us info@acme-labs.example.<p></body></html>","text/html","utf-8",null);



        // Typed as a plain View, because only a click listener is attached to it.
        View termsButton = findViewById(R.id.btnTnc);
        // The anonymous listener holds a reference to this activity. It uses that reference for
        // getSharedPreferences, getString and getApplicationContext, and it lives as long as the
        // button does.
        termsButton.setOnClickListener(new View.OnClickListener() {
            // Called on the main thread for each tap. Tapping again writes the same true value and
            // starts HomeScreen again with the same flags.
            @Override
            public void onClick(View view) {

                // Builds the same file name as onResume, so the value written here is the one read
                // there. edit() returns a fresh editor, and nothing it holds is visible to readers
                // until apply or commit is called.
                SharedPreferences.Editor editor = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE).edit();
                // The flag is set only when the terms are accepted. apply() writes to disk in the
                // background but updates the in-memory preferences at once.
                editor.putBoolean(prevStarted, true);
                // Returns at once, without waiting for the disk write. Because the in-memory copy
                // is already updated, any read of the flag through this process's preferences sees
                // true straight away. A crash before the background write finishes could still
                // lose the flag on disk.
                editor.apply();

                // The application context is used here, not the activity. Starting an activity
                // from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, which the next line
                // sets.
                Intent i = new Intent(getApplicationContext(), HomeScreen.class);
                // CLEAR_TASK only takes effect together with NEW_TASK. It empties the task first,
                // so this screen is destroyed and Back from HomeScreen leaves the app.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // After this launch, the task holds only HomeScreen. The redirect in onResume is
                // never reached on this path, because clearing the task destroys this activity
                // rather than resuming it.
                startActivity(i);
            }
        });

    }
}
