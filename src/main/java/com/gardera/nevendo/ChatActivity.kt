/*
 * Shows a one-to-one chat between the signed-in Firebase user and one other user within an event,
 * stored in Firestore. onCreate reads the event id from preferences and the peer from intent
 * extras. It then goes straight to fetchData, or first signs in through signupChat; either way
 * checkDelegateSettings follows for delegates, and its setUI step enables the input; for a peer
 * without a delegate id, the input is enabled once signed in.
 * fetchData resolves the shared conversation id (location), and loadMessage streams messages into
 * arrayList, adding date rows whenever the day changes as tracked by dt. sendMessage writes into
 * that conversation, creating it on the first message, and checkTimeGap may ask the backend to
 * push a notification.
 */
package com.gardera.nevendo

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.gardera.nevendo.adapter.ChatAdapter
import com.gardera.nevendo.databinding.ActivityChatBinding
import com.gardera.nevendo.model.DelegateSettings
import com.gardera.nevendo.model.Messages
import com.gardera.nevendo.model.UserDetails
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.ktx.Firebase
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import java.util.Calendar
import java.util.Date

class ChatActivity : AppCompatActivity() {
    /**
     * Peer's uuid. It comes from model.uuid when a model was passed, otherwise from the "uuid"
     * extra. It is the document id in the per-user index and the push notification target.
     */
    private var toUuid: String? = null
    /**
     * Created only in fetchData, and notifyAdapter uses it, so loadMessage must not run before
     * fetchData.
     */
    private lateinit var adapter: ChatAdapter
    /**
     * Backs the adapter in arrival order and holds both real messages and synthetic rows of type
     * "date" built with an empty message.
     */
    private val arrayList = ArrayList<Messages>()
    val db = FirebaseFirestore.getInstance()
    private lateinit var binding : ActivityChatBinding
    /**
     * True from onStart until onPause or onStop; loadMessage reads it to decide whether incoming
     * messages get stamped with read_at.
     */
    private var active = false
    /**
     * Captured when the activity is constructed. Null means no Firebase user, which sends onCreate
     * to signupChat; it is reassigned after a custom-token sign-in.
     */
    var uid : String? = Firebase.auth.currentUser?.uid
    /**
     * Id of the conversation document under the event collection. It stays null until it comes
     * from the intent, the user index or a first send, and fetchData, loadMessage and sendMessage
     * all read it.
     */
    private var location: String? = null
    /**
     * String form of the stored event_id, "0" when absent. It is used as a Firestore collection
     * name.
     */
    private var eventID : String? = null
    private var model : UserDetails? = null
    var delegateSettings : DelegateSettings? = null
    private var prefs : SharedPreferences? = null
    private var indexListener : ListenerRegistration? = null
    private var messageListener : ListenerRegistration? = null
    override fun onStart() {
        super.onStart()
        active = true
    }

    override fun onResume() {
        super.onResume()
        active = true
    }

    override fun onPause() {
        super.onPause()
        active = false
    }

    override fun onDestroy() {
        indexListener?.remove()
        messageListener?.remove()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        active = false
    }
    /**
     * Sets up the toolbar from either a UserDetails model or a plain name and uuid, wires the send
     * button, then starts either the sign-in path or the data path.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appBar.ivleftIcon.setOnClickListener {
            finish()
        }
        prefs = getSharedPreferences("com.gardera.nevendo", Context.MODE_PRIVATE)
        // The !! is safe because prefs was assigned on the previous line.
        eventID = prefs!!.getInt("event_id",0).toString()
        // The as? cast yields null when the extra is missing or of another type, which selects the
        // name-only branch below.
        model = intent.getSerializableExtra("_model") as? UserDetails
        toUuid = intent.getStringExtra("uuid")
        val name = intent.getStringExtra("name")

        // Input stays disabled until setUI passes all its checks, which checkDelegateSettings runs
        // when the model has a delegate_id; without one, it is enabled once signed in.
        binding.editGchatMessage.isEnabled = false
        binding.buttonGchatSend.isEnabled = false
        if (model != null) {
            binding.appBar.tvToolbarTitle.text = model?.name
            if (model?.photo != null)
            {
                Glide.with(this)
                    .load(model?.photo)
                    .into(binding.appBar.profileImage)
                binding.appBar.profileImage.visibility = View.VISIBLE
            }
            else {
                binding.appBar.profileImage.visibility = View.GONE
            }
            // Overrides the uuid extra read earlier, so a passed model always decides the peer.
            toUuid = model?.uuid
        }
        else {
            binding.appBar.tvToolbarTitle.text = name
            binding.appBar.profileImage.setImageResource(R.drawable.ic_baseline_person_24)
            binding.appBar.profileImage.visibility = View.VISIBLE
            toUuid = intent.getStringExtra("uuid")
        }

        binding.appBar.tvToolbarTitle.setOnClickListener {
            // Only delegates open a details screen; the extras repeat the model's fields alongside
            // the model itself.
            if (model?.delegate_id !=null) {
                val intent = Intent(this, DelegateDetailsActivity::class.java)
                intent.putExtra("photo", model?.photo)
                intent.putExtra("name", model?.name)
                intent.putExtra("_id", model?.delegate_id)
                intent.putExtra("_type", 30)
                intent.putExtra("model", model)
                startActivity(intent)
            }
        }

        // Replaces the identical back listener set above, so behaviour is unchanged.
        binding.appBar.ivleftIcon.setOnClickListener {
            finish()
        }
        // A location supplied by the caller lets fetchData skip the Firestore lookup of the
        // conversation id.
        location = intent.getStringExtra("location")

        binding.buttonGchatSend.setOnClickListener {
            // Null text counts as blank, so an empty or whitespace-only field only shows a toast.
            if (binding.editGchatMessage.text?.trim().isNullOrBlank()) {
                Toast.makeText(applicationContext, "Enter Message to Send", Toast.LENGTH_SHORT)
                    .show();
            } else {
                // While uid is null, for example during sign-in, pressing send does nothing and
                // the typed text is kept.
                uid?.let {
                    sendMessage(binding.editGchatMessage.text?.trim().toString())
                    binding.editGchatMessage.text = null
                }
            }
        }
        if (uid == null) {
            signupChat()
        }
        else {
            fetchData()
            if (model?.delegate_id !=null) {
               checkDelegateSettings()
            } else {
                binding.editGchatMessage.isEnabled = true
                binding.buttonGchatSend.isEnabled = true
            }
        }
        
    }
    /**
     * Builds the adapter, which needs a current Firebase user, so the !! throws if none is signed
     * in. It then obtains the conversation id, either directly or by listening to
     * users/{uid}/{eventID}/{toUuid}.
     */
    private fun fetchData()
    {
        val currentUser = Firebase.auth.currentUser
        adapter = currentUser?.let { ChatAdapter(arrayList, this, it) }!!
        binding.recyclerGchat.adapter = adapter

        if(location==null)
        {
            if (uid !=null){
                indexListener = db.collection("users").document(uid!!)
                    .collection(eventID!!).document(toUuid!!)
                    .addSnapshotListener { documentSnapshot, exception ->
                        if (exception == null) {
                            // The listener fires again whenever that index document changes. A
                            // missing document gives a null location, and loadMessage then returns
                            // early until a first send creates the entry.
                            location = documentSnapshot?.getString("location")
                            loadMessage()
                        }
                    }
            }

        }
        else{
            loadMessage()
        }

    }
    /**
     * Shows the loader and asks the backend for chat settings between this user and the model's
     * delegate for the stored event. A body is stored and applied through setUI; an error body
     * goes to Global().errorMessage.
     */
    private fun checkDelegateSettings() {
        val pref = getSharedPreferences(GlobalStuffs.PREFNAME, MODE_PRIVATE)
        binding.loader.root.visibility = View.VISIBLE
        val eid = pref.getInt("event_id", 0)
        // The call passes the literal 1 as a parameter; model's delegate_id is non-null here
        // because onCreate and signupChat check it first.
        ApiInterface.createAuth(this, pref.getString(GlobalStuffs.PREFTOKEN, "")!!).checkDelegateSettings(eid, 1, model?.delegate_id!!).enqueue(object : retrofit2.Callback<DelegateSettings>{
            override fun onResponse(call: Call<DelegateSettings>, response: Response<DelegateSettings>) {
                try {
                    binding.loader.root.visibility = View.GONE
                    val jsonResponse = response.body()

                    if (jsonResponse != null) {
                        delegateSettings = jsonResponse
                        setUI()

                    } else if (response.errorBody() != null) {
                        Global().errorMessage(response.code(), response.errorBody()!!.string(), applicationContext)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Falls back to a fixed text when the exception has no localized message.
                    Toast.makeText(applicationContext, e.getLocalizedMessage()
                            ?: "Error! Check Network", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<DelegateSettings>, t: Throwable) {
                t.printStackTrace()
                binding.loader.root.visibility = View.GONE
                Global().errorMessage(t, this@ChatActivity)
            }
        })

    }

    /**
     * Listens to the conversation's messages ordered by created_at ascending, at most 200. Each
     * snapshot's document changes are applied to arrayList and the adapter is refreshed once; the
     * first snapshot reports every existing message as ADDED.
     */
    private fun loadMessage() {
        // Load the messages
        val location = location ?: return
        messageListener?.let {
            it.remove()
            arrayList.clear()
            dt = null
            adapter.notifyDataSetChanged()
        }
        messageListener = FirebaseFirestore.getInstance().collection(eventID!!).document(location)
            .collection("messages")
            .orderBy("created_at", Query.Direction.ASCENDING)
            .limitToLast(200)
            .addSnapshotListener { snapshots, e ->
                if (snapshots != null && e == null) {
                    for (dc in snapshots.documentChanges) {
                        when (dc.type) {
                            // Before adding a message, a date row is inserted when its calendar
                            // day differs from dt. For example, messages at 23:50 and 00:10 of the
                            // next day get a date row between them, while two messages on the same
                            // day share one. Comparing the year too separates equal day-of-year
                            // values from different years.
                            DocumentChange.Type.ADDED -> {
                                var messageModel = dc.document.toObject(Messages::class.java)
                                    messageModel.created_at?.let {
                                        if(dt==null)
                                        {
                                            arrayList.add(Messages("", null, null, null,
                                                it, "date"))
                                            dt = Calendar.getInstance()
                                            dt!!.time = it
                                        }
                                        else
                                        {
                                            val date2 = Calendar.getInstance()
                                            date2.time = it
                                            if(dt!!.get(Calendar.DAY_OF_YEAR) != date2.get(Calendar.DAY_OF_YEAR) || dt!!.get(Calendar.YEAR) != date2.get(Calendar.YEAR))
                                            {
                                                arrayList.add(Messages("", null, null, null,
                                                    it, "date"))
                                                dt!!.time = date2.time
                                            }
                                        }



                                    }?: run {
                                        // Caused by ServerTimestamp
                                        if(dc.document.metadata.hasPendingWrites())
                                        {
                                            // A pending local write has no created_at yet, so the
                                            // device's current time decides the date row and is
                                            // stored in it.
                                            val newDate2 = Calendar.getInstance()
                                            val pDate = dt
                                            if(pDate==null || pDate!!.get(Calendar.DAY_OF_YEAR) != newDate2.get(Calendar.DAY_OF_YEAR) || dt!!.get(Calendar.YEAR) != newDate2.get(Calendar.YEAR))
                                            {
                                                dt = newDate2
                                                arrayList.add(Messages("", null, null, null,
                                                    dt?.time, "date"))
                                            }
                                        }
                                    }
                                // Added after any date row, so the date row comes right before the
                                // first message of its day.
                                arrayList.add(messageModel)
                                // Marks as read only while in the foreground, only messages from
                                // the other user, and only once. The update itself comes back
                                // later as a MODIFIED change.
                                if (active && dc.document.getString("created_by") != uid && dc.document.getDate("read_at") == null) {
                                    val updateData = java.util.HashMap<String, Any>()
                                    updateData["read_at"] = FieldValue.serverTimestamp()
                                    dc.document.reference.update(updateData)

                                }
                            }
                            // Finds the message by documentId with a linear scan and replaces it
                            // in place; a change with no match is ignored, and date rows are not
                            // recomputed.
                            DocumentChange.Type.MODIFIED -> {
                                val messageModel = dc.document.toObject(Messages::class.java)
                                var pos = -1
                                var i= 0
                                for (bjModel in arrayList) {
                                    if (bjModel.documentId == messageModel.documentId) {
                                        pos = i
                                        break
                                    }
                                    i++
                                }
                                if (pos >= 0) {
                                    arrayList[pos] = messageModel
                                }

                            }
                            // Removes the matching message by documentId; any date row before it
                            // stays in the list.
                            DocumentChange.Type.REMOVED -> {
                                val messageModel = dc.document.toObject(Messages::class.java)
                                var pos = -1
                                var i = 0
                                for (bjModel in arrayList) {
                                    if (bjModel.documentId == messageModel.documentId) {
                                        pos = i
                                        break
                                    }
                                    i++
                                }
                                if (pos >= 0) {
                                    arrayList.removeAt(pos)
                                }

                            }
                            else -> {}
                        }
                    }
                    // Runs once per snapshot rather than per change.
                    notifyAdapter()
                }

            }
    }

    /**
     * The message carries a server timestamp and an explicit null read_at, so loadMessage can
     * later stamp it. Writes are not awaited and have no completion handling.
     */
    private fun sendMessage(message: String) {
        val currentDateTimeString = FieldValue.serverTimestamp()
        val hashMap = HashMap<String, Any?>()
        hashMap["created_by"] = uid!!
        hashMap["created_at"] = currentDateTimeString
        hashMap["message"] = message
        hashMap["read_at"] = null
        val to = toUuid!!
        if (location == null) {
            // On the first message, an auto-id conversation document is chosen; only its messages
            // subcollection is written, not the document itself.
            val reference = db.collection(eventID!!).document()
            reference.collection("messages").document().set(hashMap)
            // Setting location at once makes later sends reuse this conversation. Writing the
            // index entry below fires fetchData's listener, which then calls loadMessage.
            location = reference.id
            // Each user's index entry is keyed by the other user and records the shared
            // conversation id, so either side can find it.
            val userData = HashMap<String, Any?>()
            userData["location"] = reference.id
            userData["to"] = to
            val userData2 = HashMap<String, Any?>()
            userData2["location"] = reference.id
            userData2["to"] = uid!!
            db.collection("users").document(uid!!).collection(eventID!!)
                .document(to).set(userData)
            db.collection("users").document(to).collection(eventID!!)
                .document(uid!!).set(userData2)
        } else {
            db.collection(eventID!!).document(location!!).collection("messages")
                .document().set(hashMap)
        }
         // Uses the device time and compares it with whatever is last in arrayList at this moment.
         checkTimeGap(java.util.Calendar.getInstance().time,message)

    }

    /**
     * Calendar day of the most recent date row. It persists across snapshots, so a new date row is
     * added only when the day changes.
     */
    private var dt : Calendar? = null
    private fun notifyAdapter() {

        // Scrolls to the last index before the adapter is told the data changed.
        binding.recyclerGchat.scrollToPosition(binding.recyclerGchat.adapter!!.itemCount - 1)
        adapter.notifyDataSetChanged()
    }


    /**
     * Fetches a Firebase custom token from the backend for the stored event, signs in with it, and
     * on success repeats the signed-in branch of onCreate.
     */
    private fun signupChat() {

        val prefs = getSharedPreferences(
            "com.gardera.nevendo",
            MODE_PRIVATE
        )

        val eventID = prefs.getInt("event_id", 0)
        binding.loader.root.visibility = View.VISIBLE
        ApiInterface.createAuth(this, prefs.getString("token", "")!!).createFirebaseID(eventID).enqueue(object : retrofit2.Callback<ResponseBody>{
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                binding.loader.root.visibility = View.GONE
                try {
                    if (response.body() != null) {
                        // Expects a JSON body with a data object. A missing data key throws, and
                        // the catch below turns that into a toast.
                        val jsonObject = JSONObject(response.body()!!.string())
                        val data = jsonObject.getJSONObject("data")
                        var firebaseToken : String? = null
                        // A null custom_token leaves firebaseToken null, so no sign-in is
                        // attempted and no message is shown.
                        if(!data.isNull("custom_token"))
                        {
                            firebaseToken = data.getString("custom_token")
                        }
                        if (firebaseToken!=null)
                        {
                            Firebase.auth.signInWithCustomToken(firebaseToken)
                                .addOnCompleteListener(this@ChatActivity) { task ->
                                    if (task.isSuccessful) {
                                        // Sign in success, update UI with the signed-in user's information
                                        Log.d("signInWithCustomToken", "signInWithCustomToken:success")
                                        val user = Firebase.auth.currentUser
                                        uid = user?.uid
                                        fetchData()
                                        if (model?.delegate_id !=null) {
                                            checkDelegateSettings()
                                        } else {
                                            binding.editGchatMessage.isEnabled = true
                                            binding.buttonGchatSend.isEnabled = true
                                        }
                                    } else {
                                        // If sign in fails, display a message to the user.
                                        Log.w("signInWithCustomToken", "signInWithCustomToken:failure", task.exception)
                                        Toast.makeText(baseContext, "Authentication failed.", Toast.LENGTH_SHORT).show()
                                    }
                                }
                        }

                    }
                    // Checked independently of the body, so an error body is reported even after
                    // the body branch ran.
                    if(response.errorBody()!=null)
                    {
                        val errorJsonObj = JSONObject(response.errorBody()!!.string())
                        Toast.makeText(applicationContext,errorJsonObj.getString("message"),Toast.LENGTH_SHORT).show()

                    }
                } catch (e:Exception) {
                    e.printStackTrace();
                    Toast.makeText(applicationContext,  e.localizedMessage, Toast.LENGTH_SHORT).show()
                    Log.e("error", e.message.toString());
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Toast.makeText(applicationContext,  t.localizedMessage, Toast.LENGTH_SHORT).show();
                binding.loader.root.visibility = View.GONE
            }
        })
    }
    /**
     * Enables input only when settings are present, neither side's delegate_chat_allow equals 20,
     * and uid is set. It checks this user's side first, then the peer's, and each failed check
     * shows its own toast and leaves input disabled.
     */
    private fun setUI() {

        if (delegateSettings !=null) {
            val from_delegate = delegateSettings?.from_delegate
            // Only the value 20 of delegate_chat_allow blocks chat, and null never does.
            if (from_delegate?.delegate_chat_allow !=null && from_delegate.delegate_chat_allow == 20) {
                binding.editGchatMessage.isEnabled = false
                binding.buttonGchatSend.isEnabled = false
                Toast.makeText(
                    this,
                    " You disabled chat option. Please enable in your settings.",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            val to_delegate = delegateSettings?.to_delegate
            if (to_delegate?.delegate_chat_allow !=null && to_delegate.delegate_chat_allow ==20) {
                binding.editGchatMessage.isEnabled = false
                binding.buttonGchatSend.isEnabled = false
                Toast.makeText(
                    this,
                    "${model?.name} disabled chat option",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            if (uid == null) {
                Toast.makeText(
                    this,
                    "Cannot Sign In to Chat",
                    Toast.LENGTH_SHORT
                ).show()

                return
            }
            binding.editGchatMessage.isEnabled = true
            binding.buttonGchatSend.isEnabled = true


        } else {
            Toast.makeText(applicationContext, "Network Error",Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Computes the whole minutes between date and the last list item's created_at, and notifies
     * the peer when the gap exceeds 4. For example, 10:00 to 10:06 gives 6 and notifies, while
     * 10:00 to 10:04:59 gives 4 and does not. An empty list or a null created_at skips the
     * notification; the last item may be a date row.
     */
    private fun checkTimeGap(date : Date, message: String) {



        val lastDate = if (arrayList.isNotEmpty()) {
            arrayList.last().created_at
        } else {
            null
        }
        val dateDiff = lastDate?.time?.let {
            (date.time - it) / 1000 / 60
        }
        if (dateDiff!=null && dateDiff > 4) {
            toUuid?.let {
                triggerNotification(it, message)
            }


        }
    }
    /**
     * Shows the loader and sends the event id, recipient uuid and message text to the backend's
     * push notification call.
     */
    private fun triggerNotification(toId : String,message: String)
    {
        val pref = getSharedPreferences(GlobalStuffs.PREFNAME, MODE_PRIVATE)
        binding.loader.root.visibility = View.VISIBLE
        val eid = pref.getInt("event_id", 0)
        ApiInterface.createAuth(this, pref.getString(GlobalStuffs.PREFTOKEN, "")!!).pushNotification(eid,toId,message).enqueue(object : retrofit2.Callback<ResponseBody>{
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    binding.loader.root.visibility = View.GONE
                    if(response.body()!=null)
                    {
                        // The parsed result is discarded; a malformed body throws into the catch
                        // and appears as a toast.
                        JSONObject(response.body()!!.string())
                    }
                    else if (response.errorBody() != null) {
                        // The extra false argument is passed only on this call; the other error
                        // reports omit it.
                        Global().errorMessage(
                            response.code(),
                            response.errorBody()!!.string(),
                            applicationContext,false
                        )
                    }

                }
                catch (e: Exception) {
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                binding.loader.root.visibility = View.GONE
            }
        })
    }

}
