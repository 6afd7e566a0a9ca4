/*
 * Builds Measurement Protocol event payloads and uploads them through analyticsService, keeping
 * all client state in memory fields that the setters change and logEvent reads. logEvent validates
 * each event and then stops if collection is disabled. Otherwise it merges the default and entity
 * parameters into every event's params, attaches the user properties, and hands the copy to
 * sendEvent. sendEvent loads the keys once, turns the map into a JSON request body and logs the
 * result. Validation never blocks anything: each rule failure only reaches debugLog.
 */
package com.bc.analytics.helpers

import android.util.Log

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import java.util.UUID
import javax.inject.Inject

class GA4MPClientImpl @Inject constructor(
    private val analyticsService: AnalyticsService,
    private val gA4Keys: GA4Keys
) : GA4MPClient {

    /**
     * Stays null until the first sendEvent call, which fills it from gA4Keys. Later calls reuse
     * it, so the keys are read at most once per instance.
     */
    private var gA4KeysData: GA4KeysData? = null

    private var debugMode = false
    private val useProtocolVersion = ProtocolVersion.FIREBASE
    /**
     * Captured once at construction, in whole seconds (for example 1700000000123 ms becomes
     * 1700000000), so it does not change for the life of the object.
     */
    private val unixTimestamp: Long = System.currentTimeMillis() / 1000
    private val domainLevel = 2
    private var defaultParameters: Map<String, Any>? = null
    private var entityParameters: Map<String, Any>? = null
    private val gaVersion = 1
    private val defaultsKeyAnalyticsCollectionEnabled = "mpv2_analytics_enabled"
    private val defaultsKeyNonPersonalizedAds = "mpv2_non_personalized_ads"
    private val defaultsKeyDeviceID = "mpv2_device_id"
    private val defaultsKeyUserID = "mpv2_user_id"
    private val defaultsKeyDefaultParameters = "mpv2_default_parameters"
    private val defaultsKeyUserProperties = "mpv2_user_properties"

    /**
     * These limits are checked by the validate methods. Going past one only produces a debug log
     * line; the data is still sent.
     */
    private val validationRuleEventMaxParameters = 25
    private val validationRuleEventNameMaxLength = 40
    private val validationRuleParameterNameMaxLength = 40
    private val validationRuleParameterValueMaxLength = 100

    private val validationRuleUserPropertyMaxCount = 25
    private val validationRuleUserPropertyNameMaxLength = 24
    private val validationRuleUserPropertyValueMaxLength = 36

    private val validationRuleUserIDValueMaxLength = 256

    /**
     * The %d is filled with the maximum length minus one. One leading letter plus up to N-1 more
     * characters gives at most N. The lookahead rejects names that start with ga_, google_ or
     * firebase_.
     */
    private val validationRuleEventNamePattern =
        "^(?!ga_|google_|firebase_)[A-Za-z]{1}[A-Za-z0-9_]{0,%d}\$"
    private val validationRuleParameterNamePattern =
        "^(?!ga_|google_|firebase_)[A-Za-z]{1}[A-Za-z0-9_]{0,%d}\$"
    private val validationRuleUserPropertyNamePattern =
        "^(?!ga_|google_|firebase_)[A-Za-z]{1}[A-Za-z0-9_]{0,%d}\$"

    /**
     * Empty until setDeviceID or resetAnalyticsData assigns it.
     */
    private var deviceID: String = ""

    private var userID: String? = null
    private var userIsLoggedIn: Boolean = false
    /**
     * Kept as null rather than an empty map when no property is set, and setUserProperty keeps to
     * that rule.
     */
    private var userProperties: Map<String, String>? = null
    private var analyticsCollectionEnabled: Boolean = true
    private var nonPersonalizedAds: Boolean = false

    /**
     * Kotlin runs property initializers in declaration order, so these must stay below the pattern
     * and length fields they format. Moved above them, they would read those fields before they
     * are set.
     */
    private var validationRegexEventName: Regex = makeEventNameRegex()
    private var validationRegexParameterName: Regex = makeParameterNameRegex()
    private var validationRegexUserPropertyName: Regex = makeUserPropertyNameRegex()

    // Delivers the payload to the callback on the main dispatcher
    private suspend fun makeBodyJsonForEvent(payload: Map<String, Any>, onResult: suspend (body: Map<String, Any>) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            onResult(payload)
        }
    }

    /**
     * The pretty form is used only for the log line. The body sent is the compact jsonString.
     */
    private fun createJsonRequestBody(jsonObject: JSONObject): RequestBody {
        // Log para depuração
        val emojiColor = getEmojiByUnicode(0x1F4CA)
        val jsonString = jsonObject.toString()
        val prettyString = prettyPrint(jsonString)
        Log.d("analytics", "$emojiColor Analytics: $prettyString")

        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        return jsonString.toRequestBody(mediaType)
    }

    /**
     * Character.toChars returns one char, or a surrogate pair for code points above 0xFFFF, so the
     * result can be two chars long.
     */
    fun getEmojiByUnicode(unicode: Int): String {
        return String(Character.toChars(unicode))
    }

    /**
     * Round-trips through a Map. Gson reads numbers in such a Map as Double, so a logged 3 can
     * appear as 3.0; the uploaded body is not affected.
     */
    private fun prettyPrint(jsonString: String): String {
        val gson = GsonBuilder().setPrettyPrinting().create()
        val payload = gson.fromJson(jsonString, Map::class.java)
        return gson.toJson(payload)
    }

    /**
     * The map is serialized with Gson, parsed into a JSONObject, and turned back into a string
     * inside createJsonRequestBody.
     */
    private suspend fun sendEvent(p: Map<String, Any>, env: AnalyticsEnvironment) {
        if (gA4KeysData == null) {
            val measurementId: String?
            val secretKey: String?

            measurementId = gA4Keys.getMeasurementId()
            secretKey = gA4Keys.getSecretKey()

            gA4KeysData = GA4KeysData(
                apiSecret = secretKey,
                measurementId = measurementId
            )
        }
        // Any exception from serialization or the service call is caught and printed here, so
        // logEvent returns normally even when the upload fails.
        gA4KeysData?.let {g4dk ->
            try {
                // Use Gson para serializar o Map para JSON
                val gson = Gson()
                val jsonString = gson.toJson(p) // Converte Map para JSON string

                // Agora crie o JSONObject a partir da string JSON
                val jsonObject = JSONObject(jsonString)

                val response = analyticsService.sendEvent(
                    secret = g4dk.apiSecret,
                    id = g4dk.measurementId,
                    payload = createJsonRequestBody(jsonObject = jsonObject)
                )

                // 4xx and 5xx codes take the error branch. Every other status reaches the success
                // log.
                if (response.code() >= 400) {
                    debugLog("Server error (${response.code()}) during events upload")
                    return
                }

                debugLog("Successful upload for analytics events. Status code: ${response.code()}")
            } catch (responseError: Exception) {
                responseError.printStackTrace()
            }
        }
    }

    /**
     * containsMatchIn behaves as a whole-string match because the pattern is anchored with ^ and
     * $. For example, "ga_click" and "1click" fail, while "add_to_cart" passes.
     */
    private fun validateEvent(name: String, params: Map<String, Any>?) {
        if (!validationRegexEventName.containsMatchIn(name)) {
            handleValidationError("Invalid event name $name")
        }
        // A null params map skips only the count check. validateParameters then returns at once
        // for null.
        if (params == null) {
            // Valid without parameters list
        } else {
            val paramsCount = params.count()
            if (paramsCount > validationRuleEventMaxParameters) {
                handleValidationError(
                    "Too many parameters in event '$name': contains $paramsCount, max $validationRuleEventMaxParameters"
                )
            }
        }
        validateParameters(parameters = params, event = name)
    }

    /**
     * Accepts nullable values because setDefaultEventParameters passes Map<String, String?>. Only
     * String values are length-checked, so a null value or a number passes the value check.
     */
    private fun validateParameters(parameters: Map<String, Any?>?, event: String?) {
        if (parameters == null) {
            return
        }

        parameters.forEach { param ->
            val nameMatches = validationRegexParameterName.containsMatchIn(param.component1())
            if (!nameMatches) {
                handleValidationError("Invalid parameter name ${param.key} in $event")
            }

            val value = param.value

            // Verifica se é string primeiro
            if (value is String) {
                if (value.length > validationRuleParameterValueMaxLength) {
                    handleValidationError(
                        "Value too long for parameter '${param.key}' in '$event': ${param.value}"
                    )
                }
            }
            // Ignora números, valores booleanos, etc. que não precisam de validação de tamanho
        }
    }

    private fun validateUserID(value: String?) {
        if (value == null) {
            return
        }
        // On a String, count() gives the number of chars, the same as length.
        val valueCount = value.count()
        if (valueCount > validationRuleUserIDValueMaxLength) {
            handleValidationError("User ID is too long: $value")
        }
    }

    /**
     * setUserProperty calls this after storing the new value, so the count check includes it.
     * Setting a 26th distinct name logs "Too many user properties".
     */
    private fun validateUserProperty(value: String?, name: String) {
        val nameMatches = validationRegexUserPropertyName.containsMatchIn(name)
        if (!nameMatches) {
            handleValidationError(
                "Invalid user property name '$name'"
            )
        }
        if (value != null && value.isNotEmpty()) {
            val valueCount = value.length
            if (valueCount > validationRuleUserPropertyValueMaxLength) {
                handleValidationError(
                            "Value too long for user property '$name': $value"
                        )
            }
        }

        userProperties?.let {
            val userPropertiesCount = it.count()
            if (userPropertiesCount > validationRuleUserPropertyMaxCount) {
                handleValidationError(
                    "Too many user properties: last, set, max: $name, $userPropertiesCount, $validationRuleUserPropertyMaxCount"
                )
            }
        }
    }

    /**
     * Only logs the message. Callers carry on and the invalid name or value stays in the data.
     */
    private fun handleValidationError(message: String) {
        debugLog(message = message)
    }

    private fun debugLog(message: String) {
        // Writes to standard output through Kotlin's print, not to android.util.Log like
        // createJsonRequestBody does.
        print(message)
    }

    // Runs the block only when the receiver is null
    private fun <T> T.guard(block: (T) -> Unit): T {
        if (this == null) {
            block(this)
        }
        return this
    }

    private fun makeEventNameRegex(): Regex {
        // With the event name limit of 40, the quantifier becomes {0,39}, allowing names of 1 to
        // 40 characters.
        val formatted = String.format(
            validationRuleEventNamePattern,
            validationRuleEventNameMaxLength - 1
        )
        return Regex(formatted)
    }

    private fun makeParameterNameRegex(): Regex {
        val formatted = String.format(
            validationRuleParameterNamePattern,
            validationRuleParameterNameMaxLength - 1
        )
        return Regex(formatted)
    }

    private fun makeUserPropertyNameRegex(): Regex {
        val formatted = String.format(
            validationRuleUserPropertyNamePattern,
            validationRuleUserPropertyNameMaxLength - 1
        )
        return Regex(formatted)
    }

    // Gera o JSON para o campo app_instance_id apenas quando for FIREBASE
    private fun makeAppInstanceIdJson(): String {
        return if (useProtocolVersion == ProtocolVersion.FIREBASE) {
            "\"app_instance_id\":\"$deviceID\","
        } else {
            "" // GTAG usa client_id em vez de app_instance_id
        }
    }

    // Gera o JSON para client_id (usado em web/gtag)
    private fun makeWebClientIdJson(): String {
        return if (useProtocolVersion == ProtocolVersion.GTAG) {
            "\"client_id\":\"$deviceID\","
        } else {
            ""
        }
    }

    // Gera o JSON para user_id se estiver logado
    private fun makeUserIdJson(): String {
        // The field is copied to a local because userID is a var; the local lets the null check
        // smart-cast.
        val userID = this.userID
        return if (userIsLoggedIn && userID != null) {
            "\"user_id\":\"$userID\","
        } else {
            ""
        }
    }

    // Gera o JSON para non_personalized_ads se estiver habilitado
    private fun makeNonPersonalizedAdsJson(): String {
        return if (nonPersonalizedAds) {
            "\"non_personalized_ads\":true,"
        } else {
            ""
        }
    }

    override suspend fun logEvent(p: Map<String, Any>, env: AnalyticsEnvironment) {
        // Snapshots of the defaults and entities are taken at call time, so a setter called later
        // does not change this upload.
        val _defaultParams: MutableMap<String, Any> = mutableMapOf()
        val _entityParams: MutableMap<String, Any> = mutableMapOf()

        val defaultParameters = defaultParameters
        if (!defaultParameters.isNullOrEmpty()) {
            _defaultParams.putAll(defaultParameters)
        }
        entityParameters?.let { _entityParams.putAll(it) }

        // getValue throws if "events" is absent. A value that is not a list makes the cast yield
        // null, and validation is then skipped. Each event also needs "name" as a String, or the
        // lookup throws.
        val events = p.getValue("events") as? List<Map<String, Any>>
        // Validation runs before the collection check below, so invalid events are still reported
        // while collection is disabled.
        events?.forEach { event ->
            val name = event.getValue("name") as String
            validateEvent(name, event["params"] as? Map<String, Any>)
        }

        // When disabled, the method returns after validation and nothing is sent.
        if (!analyticsCollectionEnabled) {
            return
        }
        // Each event's own parameters win over the entities, and those over the defaults. The
        // user properties go with the payload in the Measurement Protocol's {"name": {"value": v}} form.
        val payload = p.toMutableMap()
        events?.let { payload["events"] = it.map { event -> event + ("params" to _defaultParams + _entityParams + (event["params"] as? Map<String, Any>).orEmpty()) } }
        // Replaces any user_properties already in p. For example, plan "pro" becomes {"plan":
        // {"value": "pro"}}.
        userProperties?.let { payload["user_properties"] = it.mapValues { (_, value) -> mapOf("value" to value) } }
        sendEvent(payload, env)
    }

    override fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        // Only stores the flag. It takes effect at the next logEvent.
        analyticsCollectionEnabled = enabled
        analyticsCollectionEnabled?.let {
            val statusString = if (it) "enabled" else "disabled"
            debugLog("Analytics collection $statusString")
        }
    }

    override fun setUserProperty(value: String?, name: String) {
        debugLog("Set user property: name, value: $name, ${value ?: "null"}")
        // A new map is built on every call, so the map previously held in userProperties is never
        // mutated.
        var newUserProperties: MutableMap<String, String> = mutableMapOf()

        if (userProperties.isNullOrEmpty() == false) {
            userProperties?.let { newUserProperties.putAll(it) }
        }

        // A null value removes the name. If that empties the map, userProperties goes back to
        // null.
        if (value == null) {
            newUserProperties.remove(name)
        } else {
            newUserProperties[name] = value.toString()
        }

        userProperties = if (newUserProperties.count() > 0) newUserProperties else null

        validateUserProperty(value = value, name = name)
    }

    override fun setUserID(userID: String?) {
        this.userID = userID

        // Validation only runs for a non-null ID. Passing null just clears the stored one.
        userID?.let {
            validateUserID(it)
        }
    }

    override fun setEventEntities(entities: Map<String, Any>?) {
        // Stores the reference as given, and null clears the entity parameters. logEvent reads it
        // on every call.
        this.entityParameters = entities
    }

    override fun setDefaultEventParameters(parameter: Map<String, String?>?) {

        // Null clears all defaults at once. A map instead updates them key by key below.
        if (parameter == null) {
            defaultParameters = null
            debugLog("Cleared default event parameters")
            return
        }

        // Only the incoming keys and values are validated. Existing defaults were checked when
        // they were set.
        validateParameters(parameter, "setDefaultEventParameters(parameter:)");

        var newDefaultParameters: MutableMap<String, Any> = mutableMapOf<String, Any>()

        val defaultParameters = defaultParameters
        if (!defaultParameters.isNullOrEmpty()) {
            defaultParameters?.let { newDefaultParameters.putAll(it) }
        }

        // A null value deletes the key; any other value is stored as its string form. Existing
        // {a:"1"} updated with {a:null, b:"2"} becomes {b:"2"}.
        parameter.forEach { (key, value) ->
            if (value == null) {
                newDefaultParameters.remove(key)
                debugLog("Removed default event parameter: $key")
            } else {
                newDefaultParameters[key] = "$value"
                debugLog("Set default event parameter: name, value: $key, $value")
            }
        }


        // An empty result is stored as null, matching the isNullOrEmpty check in logEvent.
        if (newDefaultParameters.count() > 0) {
            this.defaultParameters = newDefaultParameters
        } else {
            this.defaultParameters = null
        }
    }

    override fun setUserLoggedIn(isLoggedIn: Boolean) {
        // Read only by makeUserIdJson, which adds user_id when this is true and userID is not
        // null.
        userIsLoggedIn = isLoggedIn
        debugLog("User is ${if (isLoggedIn) "logged in" else "logged out"}")
    }

    override fun setDeviceID(deviceId: String) {
        deviceID = deviceId
        debugLog("Set device ID: $deviceId")
    }

    /**
     * Generates a new random device ID. entityParameters, analyticsCollectionEnabled and
     * nonPersonalizedAds keep their values.
     */
    override fun resetAnalyticsData() {
        deviceID = UUID.randomUUID().toString()
        userID = null
        userIsLoggedIn = false
        userProperties = null
        defaultParameters = null
    }
}
