package com.gardera.nevendo.lib

import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.charset.Charset

/**
 * A Volley request sent as multipart/form-data: the text fields of getParams() and the files of
 * getByteData() (subclasses override either), each as its own part. The reply is delivered as
 * text.
 */
open class VolleyMultipartRequest(
    method: Int,
    url: String,
    private val mListener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : Request<String>(method, url, errorListener) {

    private val boundary = "apiclient-" + System.currentTimeMillis()

    /** The file parts, keyed by form field name. */
    open fun getByteData(): Map<String, DataPart>? = null

    override fun getBodyContentType(): String {
        return "multipart/form-data;boundary=$boundary"
    }

    override fun getBody(): ByteArray {
        val bos = ByteArrayOutputStream()
        val dos = DataOutputStream(bos)
        params?.forEach { (key, value) ->
            dos.writeBytes("--$boundary$LINE_END")
            dos.writeBytes("Content-Disposition: form-data; name=\"$key\"$LINE_END")
            dos.writeBytes("Content-Type: text/plain; charset=UTF-8$LINE_END$LINE_END")
            dos.write(value.toByteArray(Charsets.UTF_8))
            dos.writeBytes(LINE_END)
        }
        getByteData()?.forEach { (key, part) ->
            dos.writeBytes("--$boundary$LINE_END")
            dos.writeBytes("Content-Disposition: form-data; name=\"$key\"; filename=\"${part.fileName}\"$LINE_END")
            dos.writeBytes("Content-Type: ${part.type}$LINE_END$LINE_END")
            dos.write(part.content)
            dos.writeBytes(LINE_END)
        }
        dos.writeBytes("--$boundary--$LINE_END")
        dos.flush()
        return bos.toByteArray()
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
        return try {
            val charset = Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8"))
            Response.success(String(response.data, charset), HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: Exception) {
            Response.error(ParseError(e))
        }
    }

    override fun deliverResponse(response: String) {
        mListener.onResponse(response)
    }

    /** One file part: its file name, bytes and MIME type, e.g. ("1700000000.JPEG", bytes, "image/JPEG"). */
    class DataPart(val fileName: String, val content: ByteArray, val type: String)

    companion object {
        private const val LINE_END = "\r\n"
    }
}
