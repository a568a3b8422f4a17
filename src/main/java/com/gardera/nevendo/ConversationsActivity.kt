package com.gardera.nevendo

import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.gardera.nevendo.adapter.ConversationAdapter
import com.gardera.nevendo.databinding.ActivityConversationsBinding
import com.gardera.nevendo.model.Conversations
import com.gardera.nevendo.model.Delegate
import com.gardera.nevendo.model.Messages
import com.gardera.nevendo.model.UserDetails
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.ktx.Firebase
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConversationsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityConversationsBinding
    private var prefs: SharedPreferences? = null
    private var eventID: String = ""
    private var user: String? = Firebase.auth.currentUser?.uid
    private val list = ArrayList<Conversations>()
    private lateinit var adapter: ConversationAdapter
    private var myPermissions = arrayOf<String>()
    private var chatNotificationId: String? = null
    private val getResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                var uuid: String? = null
                val model = it.data?.extras?.getSerializable("model") as? Delegate
                if (model != null) {
                    val _model = UserDetails(
                        model.delegate_id,
                        model.delegate_badge_name,
                        model.delegate_email,
                        model.delegate_chat_token,
                        model.delegate_photo
                    )
                    val t = it.data?.extras?.getString("uuid")
                    if (!t.isNullOrEmpty())
                        uuid = it.data?.extras?.getString("uuid")
                    val intent = Intent(this@ConversationsActivity, ChatActivity::class.java)
                    intent.putExtra("_model", _model)
                    intent.putExtra("name", model.delegate_badge_name)
                    uuid?.let { it1 -> intent.putExtra("uuid", it1) }
                    startActivity(intent)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConversationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appBar.tvToolbarTitle.text = intent.getStringExtra("_title") ?: "Chat"
        binding.appBar.ivleftIcon.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isTaskRoot) {
                    finish()
                    val intent = Intent(this@ConversationsActivity, HomeScreenActivity::class.java)
                    startActivity(intent)
                } else {
                    finish()
                }
            }
        })
        prefs = getSharedPreferences("com.gardera.nevendo", MODE_PRIVATE)
        eventID = prefs!!.getInt("event_id", 0).toString()
        myPermissions = prefs!!.getString("category_settings", "")?.split(",")?.toTypedArray()
            ?: arrayOf()
        if (ST.getBG("bodyBG") != null)
            binding.recycler.setBackgroundColor(
                ST.parseColor(
                    ST.getBG(
                        "bodyBG"
                    )!!
                )
            )
        chatNotificationId = intent?.getStringExtra("id")
        if (ST.getBG("btn") != null)
            binding.fab.backgroundTintList = ColorStateList.valueOf(
                ST.parseColor(
                    ST.getBG(
                        "btn"
                    )!!
                )
            )
        binding.fab.setOnClickListener {
            if (myPermissions.contains("allow_chat")) {
                val intent = Intent(this, DelegatesListActivity::class.java)
                intent.putExtra("fromFab", "chat")
                intent.putExtra("from_page ", "chat")
                try {
                    val task = DBHelper(this).getEventFunctionalitiesJson("delegates")
                    if (task != null) {
                        try {
                            var json = task.getJSONObject("data")
                            intent.putExtra("_data", json.toString())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    getResult.launch(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                Toast.makeText(this, "Chat not available", Toast.LENGTH_SHORT).show()
            }
        }
        adapter = ConversationAdapter(
            list,
            this,
            ST.getBG("btn")?.let { ST.parseColor(it) })
        binding.recycler.adapter = adapter
        if (user != null) {
            fetchData()
        } else {
            signupChat()
        }
        Log.e("after signin", Firebase.auth.currentUser?.uid.toString())
    }

    private fun fetchData() {
        val db = FirebaseFirestore.getInstance()
        val docRef = db.collection("users").document(user!!).collection(eventID)
        docRef.addSnapshotListener { snapshot, e ->
            snapshot?.documentChanges?.forEach { item ->
                when (item.type) {
                    DocumentChange.Type.ADDED -> {
                        db.collection("users").document(item.document.id)
                            .addSnapshotListener { value, error ->
                                value?.toObject(UserDetails::class.java)?.let { it ->
                                    val model = item.document.toObject(Conversations::class.java)
                                    model.user = it
                                    list.add(model)
                                    db.collection("users").document(user!!).collection(eventID)
                                        .document(it.uuid!!).addSnapshotListener { value, error ->
                                            var _model: UserDetails? = null
                                            value?.getString("location")?.let { location ->
                                                db.collection(eventID).document(location)
                                                    .collection("messages")
                                                    .orderBy("created_at", Query.Direction.DESCENDING)
                                                    .limit(1)
                                                    .addSnapshotListener { value, e ->
                                                        model.lastMessage =
                                                            if (e == null && value?.documents?.isNotEmpty() == true)
                                                                value.first()
                                                                    .toObject(Messages::class.java)
                                                            else
                                                                null
                                                        if (list.size > 1)
                                                            list.sortByDescending { item ->
                                                                item.lastMessage?.created_at
                                                            }
                                                        adapter.notifyDataSetChanged()
                                                    }
                                                db.collection(eventID).document(location)
                                                    .collection("messages")
                                                    .whereEqualTo("read_at", null)
                                                    .whereEqualTo("created_by", it.uuid)
                                                    .addSnapshotListener { value, e ->
                                                        if (e == null && value != null) {
                                                            model.unreadCount = value.documents.size
                                                            adapter.notifyDataSetChanged()
                                                        }
                                                    }
                                                chatNotificationId?.let { id ->
                                                    val tModel = list.filter { it.user?.uuid == id }
                                                        .firstOrNull()
                                                    chatNotificationId = null
                                                    val intent = Intent(this, ChatActivity::class.java)
                                                    intent.putExtra("location", tModel?.location)
                                                    intent.putExtra(
                                                        "_model",
                                                        tModel?.user ?: _model
                                                    )
                                                    startActivity(intent)
                                                }
                                            }

                                        }
                                }
                            }
                    }
                    DocumentChange.Type.MODIFIED -> {

                    }
                    DocumentChange.Type.REMOVED -> {

                    }
                }
            }
        }
    }

    private fun signupChat() {
        val sharedPreferences =
            getSharedPreferences("com.gardera.nevendo", MODE_PRIVATE)
        val eventId = sharedPreferences.getInt("event_id", 0)
        val accessToken =
            sharedPreferences.getString(
                "token",
                ""
            )
        val apiInterface: ApiInterface = ApiInterface.createAuth(this, accessToken!!)
        val call: Call<ResponseBody> =
            apiInterface.createFirebaseID(eventId)
        call.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                try {
                    if (response.body() != null) {
                        val jsonObject = JSONObject(response.body()!!.string())
                        val data = jsonObject.getJSONObject("data")
                        val customToken = data.getString("custom_token")
                        Firebase.auth.signInWithCustomToken(customToken)
                            .addOnCompleteListener(this@ConversationsActivity) { task ->
                                if (task.isSuccessful) {
                                    // Sign in success, load the signed-in user's conversations
                                    Log.d("signInWithCustomToken", "signInWithCustomToken:success")
                                    user = Firebase.auth.currentUser?.uid
                                    fetchData()
                                } else {
                                    // If sign in fails, display a message to the user.
                                    Log.w("signInWithCustomToken", "signInWithCustomToken:failure", task.exception)
                                    Toast.makeText(
                                        baseContext, "Authentication failed.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }

                    }
                    if (response.errorBody() != null) {
                        val jsonObject = JSONObject(response.errorBody()!!.string())
                        Toast.makeText(
                            applicationContext,
                            jsonObject.getString("message"),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
                    Log.e("error", e.message.toString())
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Toast.makeText(applicationContext, t.localizedMessage, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
