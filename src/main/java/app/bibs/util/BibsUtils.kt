/*
 * Gathers static helpers in the companion and a set of small interface overrides on the instance.
 * The helpers form groups that call each other: index checks that build their messages through
 * badPositionIndex; dialog text and color resolution, where showDialogText uses resolveText and
 * then TEXT_STYLER.applyTextColors, which goes through resolveColorWithDefaults to resolveColor;
 * and type and descriptor lookups, where unboxIfNeeded chains receiverTypeOf,
 * inlineClassJavaClass, javaClassOf and unboxMethod, and inheritEnhancement feeds enhancementOf
 * into wrapEnhancement. Several accessors read ProtoBuf records whose flag bits say whether a
 * value is stored inline or as an id in a type table. The class has no instance fields, so its
 * many companion instances all behave alike.
 */
package app.bibs.util

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.k0_2
import androidx.lifecycle.p0_2
import com.selsanex.core.datamodels.BibsData
import com.selsanex.surreypl.R
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t1_2
import com.google.android.play.core.assetpacks.e0_2
import com.google.android.play.core.assetpacks.t_2
import databinding.JacketViewBinding
import dialog.DialogContent
import ei.b0_2
import ei.q_2
import fh.i_2
import gateway.GatewayKey
import i9.z_2
import app.barcode.NavigationHelper
import java.io.File
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Locale
import k9.i8_2
import model.AccessibilityKey
import model.DialogAction
import model.ErrorMessage
import model.LocaleProvider
import strings.StringsDataSource
import th.c0_2
import th.n0_2
import th.n1_2
import th.o1_2
import th.p1_2
import th.w_2
import th.y_2
import ui.DeviceUtils
import ui.FormatIcons
import ui.TextViewUtils
import vg.s_2
import xg.m_2
import yf.t0_2
import z1.d0_2
import zf.g_2

/**
 * Implements a batch of interfaces whose overrides at the bottom are mostly no-ops, identity casts
 * or fresh-object factories. The only instance method with real logic is applyTextColors, reached
 * through TEXT_STYLER.
 */
class BibsUtils : m7.f_2, ua.v_2, t1_2, t_2, w6.d_2<ByteBuffer>, f1.l0_2, ii.b_2, w7.e_2, r9.a_2, nd.p_2,
    pi.u_2, tb.f_2, vg.v_2 {

    companion object {
        @JvmField
        var appContext: Context? = null

        @JvmField
        var cachedFlag: Boolean? = null

        /**
         * Separate instances of a class without instance fields, so the shown methods act the same
         * whichever one is used. TEXT_STYLER and TYPE_MAPPING_CONFIGURATION are the two read in
         * this class.
         */
        @JvmField
        val INSTANCE = BibsUtils()

        @JvmField
        val MARKER = zc.b_2()

        @JvmField
        val DEFAULT = BibsUtils()

        @JvmField
        val SHARED = BibsUtils()

        @JvmField
        val COMMON = BibsUtils()

        @JvmField
        val STANDARD = BibsUtils()

        @JvmField
        val TYPE_MAPPER = b0_2(null)

        @JvmField
        val BASIC = BibsUtils()

        @JvmField
        val TYPE_MAPPING_CONFIGURATION = BibsUtils()

        @JvmField
        val TEXT_STYLER = BibsUtils()

        /** Wraps [caller] when the descriptor, its parameters, return type or receiver involve inline classes. */
        @JvmStatic
        fun wrapInlineClassCaller(caller: zf.e_2<*>, descriptor: eg.v_2, isDefault: Boolean): zf.e_2<*> {
            // Wrapping is needed if any of four checks passes: i_2.a on the descriptor, i_2.c on
            // the b() type of any j() parameter, i_2.c on k(), or i_2.c on the receiver type. The
            // receiver test is skipped when caller is a zf.d_2, and a null k() or receiver counts
            // as false because of the == true comparison.
            val needsWrapping = i_2.a(descriptor) ||
                descriptor.j().any { i_2.c(it.b()) } ||
                descriptor.k()?.let { i_2.c(it) } == true ||
                (caller !is zf.d_2 && receiverTypeOf(descriptor)?.let { i_2.c(it) } == true)
            // The g_2 wrapper keeps the caller, descriptor and isDefault flag. Without wrapping
            // the same caller object is returned.
            return if (needsWrapping) g_2(caller, descriptor, isDefault) else caller
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            // Accepts 0 <= start <= end <= size, so an empty span and end == size both pass. The
            // message reports the first bad bound: start outside 0..size first, then end outside
            // 0..size, else the ordering. Example: start 5, end 3, size 10 gives 'end index (3)
            // must not be less than start index (5)'.
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start in 0..size) {
                        if (end in 0..size) {
                            z_2.n2("end index (%s) must not be less than start index (%s)", end, start)
                        } else {
                            badPositionIndex("end index", end, size)
                        }
                    } else {
                        badPositionIndex("start index", start, size)
                    }
                )
            }
        }

        @JvmStatic
        fun createViewModelLazy(
            fragment: Fragment,
            viewModelClass: vf.b_2<*>,
            storeProducer: of.a_2<*>?,
            extrasProducer: of.a_2<*>?,
            factoryProducer: of.a_2<*>?
        ): k0_2<*> {
            // With no factoryProducer, a producer is built that reads
            // fragment.defaultViewModelProviderFactory only when invoked, not when this method
            // runs.
            val factory = factoryProducer ?: object : of.a_2<Any?> {
                override fun invoke(): Any? = fragment.defaultViewModelProviderFactory
            }
            // The k0_2 constructor takes the factory third and extrasProducer fourth, a different
            // order from this method's parameters.
            return k0_2(viewModelClass, storeProducer, factory, extrasProducer)
        }

        @JvmStatic
        fun badPositionIndex(description: String, index: Int, size: Int): String {
            // Meant for an index already known to be out of range: a negative index is reported
            // before size is checked, and any non-negative index gets the 'greater than size'
            // text. Example: ('index', 7, 5) gives 'index (7) must not be greater than size (5)'.
            if (index < 0) {
                return z_2.n2("%s (%s) must not be negative", description, index)
            }
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            return z_2.n2("%s (%s) must not be greater than size (%s)", description, index, size)
        }

        @JvmStatic
        fun toDialogContent(
            error: ErrorMessage,
            stringsDataSource: StringsDataSource,
            actionText: String
        ): DialogContent {
            // A null titleKey gives a dialog with no title. The message goes through
            // ErrorMessage.resolveMessage, and actionText is looked up as a string key rather than
            // shown as literal text.
            val titleKey = error.titleKey
            return DialogContent(
                if (titleKey != null) stringsDataSource.getString(titleKey) else null,
                ErrorMessage.resolveMessage(error, stringsDataSource),
                stringsDataSource.getString(actionText)
            )
        }

        @JvmStatic
        fun toOkayDialogContent(error: ErrorMessage, stringsDataSource: StringsDataSource): DialogContent {
            // DialogAction.OKAY.value serves as the string key for the button label.
            return toDialogContent(error, stringsDataSource, DialogAction.OKAY.value)
        }

        @JvmStatic
        fun dimenPx(view: View, dimenRes: Int): Int {
            // The pixel size comes from the view's own context resources, so its density follows
            // that context.
            return view.context.resources.getDimensionPixelSize(dimenRes)
        }

        @JvmStatic
        fun findAnnotation(annotations: Array<Annotation>, fqName: ch.c_2): kg.e_2? {
            // Linear scan that returns the first annotation whose class maps, through
            // kg.d_2.a(...).b(), to fqName. Later matches are ignored, and no match gives null.
            for (annotation in annotations) {
                if (kg.d_2.a(annotation.annotationClass.java).b() == fqName) {
                    return kg.e_2(annotation)
                }
            }
            return null
        }

        @JvmStatic
        fun toAnnotationList(annotations: Array<Annotation>): ArrayList<kg.e_2> {
            // Sized to the array length up front; every annotation is wrapped in array order,
            // duplicates included.
            val list = ArrayList<kg.e_2>(annotations.size)
            for (annotation in annotations) {
                list.add(kg.e_2(annotation))
            }
            return list
        }

        @JvmStatic
        fun findApplication(context: Context): Application {
            if (context is Application) {
                return context
            }
            // Walks the baseContext chain of wrappers until an Application appears. A chain that
            // ends in any other Context, or in a null base, leaves the loop and throws.
            var current: Context? = context
            while (current is ContextWrapper) {
                current = current.baseContext
                if (current is Application) {
                    return current
                }
            }
            throw IllegalStateException("Could not find an Application in the given context: $context")
        }

        @JvmStatic
        fun enhancementOf(type: c0_2): c0_2? {
            // Only o1_2 types carry an enhancement, read through L(). Any other type gives null,
            // which wrapEnhancement treats as nothing to add.
            return if (type is o1_2) type.L() else null
        }

        @JvmStatic
        fun receiverTypeOf(descriptor: eg.b_2): c0_2? {
            // The r0() receiver wins when present. Otherwise, when l0() is set, an eg.j_2 uses
            // that receiver's own type, and any other descriptor falls back to v() of its
            // container if the container is an eg.e_2. With no receiver at all the result is null.
            val receiver = descriptor.r0()
            val otherReceiver = descriptor.l0()
            if (receiver != null) {
                return receiver.b()
            }
            if (otherReceiver != null) {
                if (descriptor is eg.j_2) {
                    return otherReceiver.b()
                }
                val container = descriptor.c_5() as? eg.e_2
                if (container != null) {
                    return container.v()
                }
            }
            return null
        }

        @JvmStatic
        fun javaFieldOf(property: vf.k_2<*>): Field? {
            // The object from t0_2.c exposes o, whose invoke result is cast to Field. A null impl
            // gives null.
            val impl = t0_2.c(property)
            return if (impl != null) impl.o.invoke() as Field? else null
        }

        @JvmStatic
        fun javaMethodOf(function: vf.e_2<*>): Method? {
            // A missing link in the chain, or a member that is not a java.lang.reflect.Method,
            // yields null through the safe cast.
            val member = t0_2.a(function)?.b()?.c()
            return member as? Method
        }

        @JvmStatic
        fun propertySignature(
            proto: m_2,
            nameResolver: zg.c_2,
            typeTable: zg.e_2,
            field: Boolean,
            syntheticMethod: Boolean,
            requireFlag: Boolean
        ): s_2? {
            // Nothing is returned unless i8_2.S finds the ah.a_2.d entry on proto. In field mode
            // the result depends only on bh.h_2.b, and syntheticMethod is ignored.
            val signature = i8_2.S(proto, ah.a_2.d) as ah.a_2.c_2? ?: return null
            if (field) {
                val fieldSignature = bh.h_2.b(proto, nameResolver, typeTable, requireFlag) ?: return null
                return s_2.a_2.a(fieldSignature)
            }
            // Bit 2 of signature.k must be set. The name and descriptor ids m.l and m.m are
            // resolved through nameResolver and joined directly, so name 'x' and descriptor '()V'
            // give 'x()V'.
            if (syntheticMethod && (signature.k and 2) == 2) {
                val method = signature.m
                val name = nameResolver.getString(method.l)
                val desc = nameResolver.getString(method.m)
                return s_2(name + desc)
            }
            return null
        }

        /** Bits of [mask] mark arguments that take their default value. */
        @JvmStatic
        fun defaultPropertySignature(
            proto: m_2,
            nameResolver: zg.c_2,
            typeTable: zg.e_2,
            field: Boolean,
            syntheticMethod: Boolean,
            mask: Int
        ): s_2? {
            // Bit 8 forces field to false and bit 0x10 forces syntheticMethod to false.
            // requireFlag has no caller argument and is true only when bit 0x20 is set. Example:
            // mask 0x28 gives field false, syntheticMethod as passed and requireFlag true.
            return propertySignature(
                proto,
                nameResolver,
                typeTable,
                if ((mask and 8) != 0) false else field,
                if ((mask and 0x10) != 0) false else syntheticMethod,
                (mask and 0x20) != 0
            )
        }

        @JvmStatic
        fun dateTimeFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
            // Styles 0 to 3 each pick a fixed pattern, and any other value throws before a
            // formatter is built.
            val datePattern = when (dateStyle) {
                0 -> "EEEE, MMMM d, yyyy"
                1 -> "MMMM d, yyyy"
                2 -> "MMM d, yyyy"
                3 -> "M/d/yy"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
            }
            val timePattern = when (timeStyle) {
                // Time styles 0 and 1 share one pattern, and that pattern includes the zone.
                0, 1 -> "h:mm:ss a z"
                2 -> "h:mm:ss a"
                3 -> "h:mm a"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
            }
            // Date and time patterns are joined by one space and bound to Locale.US, so the device
            // locale never changes month names or am/pm markers. Example: dateStyle 2 with
            // timeStyle 3 gives 'MMM d, yyyy h:mm a'.
            return SimpleDateFormat("$datePattern $timePattern", Locale.US)
        }

        @JvmStatic
        fun unboxMethod(inlineClass: Class<*>, descriptor: eg.b_2): Method {
            try {
                // getDeclaredMethod looks only at methods declared on inlineClass itself. A
                // missing 'unbox-impl' becomes yf.l0_2 naming both the class and the descriptor.
                return inlineClass.getDeclaredMethod("unbox-impl")
            } catch (e: NoSuchMethodException) {
                throw yf.l0_2("No unbox method found in inline class: $inlineClass (calling $descriptor)")
            }
        }

        @JvmStatic
        fun inheritEnhancement(type: p1_2, origin: c0_2): p1_2 {
            // When origin is not an o1_2 the enhancement is null, so the result is type with any
            // o1_2 layers stripped by wrapEnhancement.
            return wrapEnhancement(type, enhancementOf(origin))
        }

        @JvmStatic
        fun interceptedOrSelf(continuation: hf.d_2<*>): hf.d_2<*> {
            // Only jf.c_2 continuations are asked for intercepted(). A null answer, or any other
            // continuation type, returns the argument itself.
            val impl = continuation as? jf.c_2
            if (impl != null) {
                val intercepted = impl.intercepted()
                if (intercepted != null) {
                    return intercepted
                }
            }
            return continuation
        }

        @JvmStatic
        fun buildOptions(optionsBuilder: of.l_2<d0_2, Any?>): z1.c0_2 {
            // A fresh d0_2 is handed to optionsBuilder first, and its fields b, c, d and the four
            // parts of a are read only afterwards, so the lambda's settings reach the result. The
            // two false arguments are fixed.
            val builder = d0_2()
            optionsBuilder.invoke(builder)
            val animations = builder.a
            return z1.c0_2(
                builder.b,
                false,
                builder.c,
                false,
                builder.d,
                animations.a,
                animations.b,
                animations.c,
                animations.d
            )
        }

        @JvmStatic
        fun outerType(type: xg.p_2, typeTable: zg.e_2): xg.p_2? {
            // Flag 0x100 means the outer type is stored inline in v, and flag 0x200 means w is an
            // id looked up in typeTable. The inline bit is tested first, so v wins if both are
            // set; neither bit gives null.
            val flags = type.l
            return if ((flags and 0x100) == 256) {
                type.v
            } else if ((flags and 0x200) == 512) {
                typeTable.a(type.w)
            } else {
                null
            }
        }

        /** Bits of [mask] mark arguments that take their default value. */
        @JvmStatic
        fun showDialogText(
            dialog: u2.f_2,
            textView: TextView,
            textRes: Int?,
            text: CharSequence?,
            fallbackRes: Int,
            typeface: Typeface?,
            textColorAttr: Int?,
            mask: Int
        ) {
            // Bits 2, 4, 8 and 0x20 replace textRes, text, fallbackRes and textColorAttr with null
            // or 0. typeface is used as passed whatever the mask.
            val resource = if ((mask and 2) != 0) null else textRes
            var content = if ((mask and 4) != 0) null else text
            val fallback = if ((mask and 8) != 0) 0 else fallbackRes
            val colorAttr = if ((mask and 0x20) != 0) null else textColorAttr
            val styler = TEXT_STYLER
            if (content == null) {
                // Explicit text wins. Only without it is a resource resolved, and mask 8 leaves
                // both textRes and fallbackRes in effect because resolveText defaults only on bits
                // 2 and 4.
                content = resolveText(dialog, resource, fallback, 8)
            }
            if (content != null) {
                (textView.parent as View).visibility = View.VISIBLE
                textView.visibility = View.VISIBLE
                textView.text = content
                if (typeface != null) {
                    textView.typeface = typeface
                }
                // Only the text color attribute is applied, and the hint attribute is passed as
                // null. The color is resolved against dialog.u, the same context resolveText uses.
                styler.applyTextColors(textView, dialog.u, colorAttr, null)
            } else {
                // With no text at all the view is hidden, while the parent's visibility is left as
                // it was.
                textView.visibility = View.GONE
            }
        }

        @JvmStatic
        fun eventContentHeight(context: Context, first: TextView, second: TextView, third: TextView): Int {
            // Each view adds textSize times maxLines plus its top and bottom margins, and a view
            // without MarginLayoutParams adds zero margins. Example: three views of 14px text with
            // 2 lines and margins 4 and 0 give 3 × 32 = 96. A vertical margin of 8 is then added
            // once, or twice on a large screen, for 104 or 112.
            var height = 0.0
            for (textView in listOf(first, second, third)) {
                val linesHeight = textView.textSize * textView.maxLines.toFloat()
                val topMargin = (textView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                val withTop = linesHeight + topMargin
                val bottomMargin = (textView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                height += (withTop + bottomMargin).toDouble()
            }
            val margin = context.resources.getDimensionPixelSize(R.dimen.home_event_content_vertical_margin)
            // The sum is kept as a double and truncated toward zero by toInt.
            return (height + if (DeviceUtils.isLargeScreen(context)) margin * 2 else margin).toInt()
        }

        /** Maps a percentage to a five-step rating rounded to halves. */
        @JvmStatic
        fun percentToRating(percent: Int): Float {
            // The percent is scaled to 0 to 10 half-steps, rounded with rint (ties go to the even
            // step), then halved. Example: 73 gives 7.3, rounds to 7, returns 3.5; 75 gives 7.5,
            // rounds to 8, returns 4.0. Inputs are not clamped, so 120 returns 6.0.
            val steps = 2f
            return Math.rint((percent.toFloat() / 100 * 5 * steps).toDouble()).toFloat() / steps
        }

        @JvmStatic
        fun functionReceiverType(function: xg.h_2, typeTable: zg.e_2): xg.p_2? {
            val flags = function.l
            // Same inline-or-table layout as outerType: bit 0x20 selects the inline s, bit 0x40
            // the typeTable id t, and neither bit gives null.
            return if ((flags and 0x20) == 32) {
                function.s
            } else if ((flags and 0x40) == 64) {
                typeTable.a(function.t)
            } else {
                null
            }
        }

        @JvmStatic
        fun resolveColor(context: Context, colorRes: Int?, colorAttr: Int?, fallback: of.a_2<*>?): Int {
            // A theme attribute takes priority over colorRes. The TypedArray is recycled in
            // finally on every path, including when fallback throws or returns a non-Number.
            if (colorAttr != null) {
                val array = context.theme.obtainStyledAttributes(intArrayOf(colorAttr))
                try {
                    val color = array.getColor(0, 0)
                    // A resolved color of 0 counts as missing. With a fallback it is replaced by
                    // the fallback's Number result; without one, 0 is returned, and that includes
                    // an attribute whose real color value is 0.
                    if (color != 0 || fallback == null) {
                        return color
                    }
                    return (fallback.invoke() as Number).toInt()
                } finally {
                    array.recycle()
                }
            }
            // Reached only when colorAttr is null, and a null colorRes is passed on as resource id
            // 0.
            return u0.a_2.c_2.a(context, colorRes ?: 0)
        }

        /** Bits of [mask] mark arguments that take their default value. */
        @JvmStatic
        fun resolveColorWithDefaults(
            helper: BibsUtils,
            context: Context,
            colorRes: Int?,
            colorAttr: Int?,
            fallback: of.a_2<*>?,
            mask: Int
        ): Int {
            // Bits 2, 4 and 8 null out colorRes, colorAttr and fallback, and helper is not used.
            // applyTextColors passes mask 10 (bits 2 and 8), so only the attribute survives.
            return resolveColor(
                context,
                if ((mask and 2) != 0) null else colorRes,
                if ((mask and 4) != 0) null else colorAttr,
                if ((mask and 8) != 0) null else fallback
            )
        }

        /** Bits of [mask] mark arguments that take their default value. */
        @JvmStatic
        fun resolveText(dialog: u2.f_2, textRes: Int?, fallbackRes: Int?, mask: Int): CharSequence? {
            // The resource id is taken from textRes, then fallbackRes, then 0. Id 0 returns null
            // without calling getText.
            val resource = if ((mask and 2) != 0) null else textRes
            val fallback = if ((mask and 4) != 0) null else fallbackRes
            val context = dialog.u
            val resourceId = resource ?: fallback ?: 0
            return if (resourceId != 0) context.resources.getText(resourceId) else null
        }

        @JvmStatic
        fun functionReturnType(function: xg.h_2, typeTable: zg.e_2): xg.p_2 {
            val flags = function.l
            // Bit 8 selects the inline p and bit 0x10 the table id q. Unlike the optional lookups
            // above, having neither is an error and throws.
            return if ((flags and 8) == 8) {
                function.p
            } else if ((flags and 0x10) == 16) {
                typeTable.a(function.q)
            } else {
                throw IllegalStateException("No returnType in ProtoBuf.Function")
            }
        }

        @JvmStatic
        fun propertyReturnType(property: m_2, typeTable: zg.e_2): xg.p_2 {
            val flags = property.l
            // Same rule as functionReturnType, applied to a property record.
            return if ((flags and 8) == 8) {
                property.p
            } else if ((flags and 0x10) == 16) {
                typeTable.a(property.q)
            } else {
                throw IllegalStateException("No returnType in ProtoBuf.Property")
            }
        }

        @JvmStatic
        fun bindTextJacket(data: BibsData, binding: JacketViewBinding) {
            // The jacket is always switched to text mode first: the image view is hidden and the
            // text layout shown before any data is read.
            binding.jacketImageView.visibility = View.GONE
            binding.textJacketLayout.visibility = View.VISIBLE
            val title = data.briefInfo?.title
            TextViewUtils.showText(binding.jacketTitleTextView, title, null)
            // Author strings are appended to each other with no separator, starting from an empty
            // string. If there are no authors, or they add up to an empty string, the publication
            // date is used instead, and it may be null.
            var metadata: String? = ""
            val authors = data.briefInfo?.authors
            if (authors != null) {
                for (author in authors) {
                    metadata = metadata + author
                }
            }
            if (metadata.isNullOrEmpty()) {
                metadata = data.briefInfo?.publicationDate
            }
            TextViewUtils.showText(binding.jacketMetadataTextView, metadata, null)
            val bibFormat = data.bibFormat
            // The format icon is changed only when bibFormat is set; otherwise its visibility is
            // left as it was.
            if (bibFormat != null) {
                val formatImageView = binding.jacketFormatImageView
                formatImageView.visibility = View.VISIBLE
                // If the binding's root A has no context, the method returns after making the
                // format view visible but before setting its drawable.
                val context = binding.A.context ?: return
                val iconRes = FormatIcons.iconFor(bibFormat)
                formatImageView.setImageDrawable(u0.a_2.b_2.b(context, iconRes))
            }
        }

        @JvmStatic
        fun jvmSignature(classDescriptor: eg.e_2, jvmDescriptor: String): String {
            // The class id comes from the descriptor's unsafe name through dg.c_2.g. When an id is
            // found, its name from kh.b_2.b(...).e() is used, otherwise b0_2.q computes one with
            // TYPE_MAPPING_CONFIGURATION. A dot joins name and descriptor, so 'a/B' and 'f()V'
            // become 'a/B.f()V'.
            val unsafeName = jh.a_2.g(classDescriptor).i()
            val classId = dg.c_2.g(unsafeName)
            val internalName = if (classId != null) {
                kh.b_2.b(classId).e()
            } else {
                b0_2.q(classDescriptor, TYPE_MAPPING_CONFIGURATION)
            }
            return "$internalName.$jvmDescriptor"
        }

        @JvmStatic
        fun runBlockUndispatched(
            coroutine: kotlinx.coroutines.internal.p_2,
            receiver: kotlinx.coroutines.internal.p_2,
            block: of.p_2<Any?, Any?, Any?>
        ): Any? {
            // The block runs directly in the caller's call stack. A throw is turned into a q_2
            // value with flag false, so it follows the same completion path as a normal result.
            var result: Any?
            try {
                result = block.invoke(receiver, coroutine)
            } catch (e: Throwable) {
                result = q_2(e, false)
            }
            // If the block itself suspended, the coroutine is left untouched and the suspension
            // marker is returned.
            if (result === if_.a_2.COROUTINE_SUSPENDED) {
                return if_.a_2.COROUTINE_SUSPENDED
            }
            // Otherwise coroutine.H receives the result. The marker zc.b_2.n maps to
            // COROUTINE_SUSPENDED, a q_2 state rethrows its stored throwable a, and any other
            // state is unwrapped by zc.b_2.x.
            val state = coroutine.H(result)
            if (state === zc.b_2.n) {
                return if_.a_2.COROUTINE_SUSPENDED
            }
            if (state is q_2) {
                throw state.a
            }
            return zc.b_2.x(state)
        }

        @JvmStatic
        fun withStep(progression: uf.a_2, step: Int): uf.a_2 {
            // Only positive steps are accepted. The sign then comes from the existing step l, so
            // the direction is kept. Example: a progression with l = -1 and step 3 becomes one
            // with bounds j and k and step -3.
            if (step <= 0) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            val signedStep = if (progression.l <= 0) -step else step
            return uf.a_2(progression.j, progression.k, signedStep)
        }

        @JvmStatic
        fun toDescriptorVisibility(visibility: eg.e1_2): eg.r_2 {
            // A visibility found in mg.t_2.d is used; otherwise eg.q_2.g supplies one. The
            // nullable cast lets a missing key fall through instead of failing.
            val mapped = mg.t_2.d.get(visibility) as eg.r_2?
            return mapped ?: eg.q_2.g(visibility)
        }

        @JvmStatic
        fun formatInteger(value: Int, localeProvider: LocaleProvider): String {
            // A null locale from the provider falls back to the JVM default. Grouping follows the
            // locale, so 1234567 prints as 1,234,567 in Locale.US.
            val locale = localeProvider.getLocale()
            return NumberFormat.getIntegerInstance(locale ?: Locale.getDefault()).format(value)
        }

        @JvmStatic
        fun joinWithCommas(list: List<*>): String? {
            // An empty list gives null rather than an empty string. Elements are joined by a bare
            // comma with no space, so [a, b] becomes 'a,b', and a null element appears as 'null'.
            return if (list.isNotEmpty()) list.joinToString(",") else null
        }

        @JvmStatic
        fun viewModelValue(lazyViewModel: df.e_2<*>): p0_2 {
            // Reading value initializes the lazy if needed. A value that is not a p0_2 throws
            // ClassCastException.
            return lazyViewModel.value as p0_2
        }

        @JvmStatic
        fun javaClassOf(declaration: eg.k_2): Class<*>? {
            // Only eg.e_2 declarations that pass i_2.b are looked up, and for those a missing Java
            // class throws. Every other declaration gives null.
            if (declaration is eg.e_2 && i_2.b(declaration)) {
                return t0_2.j(declaration)
                    ?: throw yf.l0_2(
                        "Class object for the class " + declaration.name + " cannot be found (classId=" +
                            jh.a_2.f(declaration as eg.h_2) + ")"
                    )
            }
            return null
        }

        @JvmStatic
        fun callUndeliveredHandler(
            undeliveredBlock: of.l_2<Any?, Any?>,
            value: Any?,
            heldException: b1.i_2?
        ): b1.i_2? {
            try {
                // The handler runs once. On success heldException is returned unchanged, and it
                // may be null.
                undeliveredBlock.invoke(value)
            } catch (e: Throwable) {
                // A first failure, or one that is already the cause of the held exception,
                // produces a new b1.i_2 with e as its cause. Any other failure goes with the held
                // exception to z_2.y0, and the held exception is returned.
                if (heldException == null || heldException.cause === e) {
                    return b1.i_2("Exception in undelivered element handler for $value", e)
                }
                z_2.y0(heldException, e)
            }
            return heldException
        }

        @JvmStatic
        fun inlineClassJavaClass(type: c0_2): Class<*>? {
            // A type whose classifier has no Java class gives null. If n1_2.g rejects the type,
            // its class is returned; if it accepts, the underlying type from i_2.e must be
            // rejected by both n1_2.g and bg.j_2.H for the class to be returned, else the result
            // is null.
            val javaClass = javaClassOf(type.U0().b()) ?: return null
            if (!n1_2.g(type)) {
                return javaClass
            }
            val underlying = i_2.e(type) ?: return null
            if (!n1_2.g(underlying) && !bg.j_2.H(underlying)) {
                return javaClass
            }
            return null
        }

        @JvmStatic
        fun checkProvided(value: Any?) {
            // Null throws with a fixed message, and any non-null value passes with no further
            // check.
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun valueParameterType(parameter: xg.t_2, typeTable: zg.e_2): xg.p_2 {
            val flags = parameter.l
            return if ((flags and 4) == 4) {
                parameter.o
            } else if ((flags and 8) == 8) {
                typeTable.a(parameter.p)
            } else {
                throw IllegalStateException("No type in ProtoBuf.ValueParameter")
            }
        }

        @JvmStatic
        fun checkProvidedValue(value: Any?) {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        /**
         * end - 1 would wrap below Int.MIN_VALUE, so that end returns the shared uf.c_2.m instead.
         * Otherwise the bounds are start and end - 1, for example (0, 5) gives 0 and 4.
         */
        @JvmStatic
        fun rangeUntil(start: Int, end: Int): uf.c_2 {
            if (end <= Int.MIN_VALUE) {
                return uf.c_2.m
            }
            return uf.c_2(start, end - 1)
        }

        @JvmStatic
        fun unboxIfNeeded(value: Any?, descriptor: eg.b_2): Any? {
            // eg.m0_2 descriptors accepted by i_2.d keep the value as is. In other cases the value
            // is unboxed only when a receiver type exists and maps to an inline-class Java class.
            // 'unbox-impl' is then invoked reflectively with value as the receiver.
            if (descriptor is eg.m0_2 && i_2.d(descriptor as eg.c1_2)) {
                return value
            }
            val type = receiverTypeOf(descriptor) ?: return value
            val inlineClass = inlineClassJavaClass(type) ?: return value
            return unboxMethod(inlineClass, descriptor).invoke(value)
        }

        /** Bits of [mask] mark padding values kept from the view. */
        @JvmStatic
        fun updatePadding(view: View?, left: Int, top: Int, right: Int, bottom: Int, mask: Int) {
            // A set bit keeps the view's current padding for that side (1 left, 2 top, 4 right, 8
            // bottom), and a clear bit takes the argument. Example: mask 5 keeps left and right
            // and applies top and bottom.
            val newLeft = if ((mask and 1) != 0) view?.paddingLeft ?: 0 else left
            val newTop = if ((mask and 2) != 0) view?.paddingTop ?: 0 else top
            val newRight = if ((mask and 4) != 0) view?.paddingRight ?: 0 else right
            val newBottom = if ((mask and 8) != 0) view?.paddingBottom ?: 0 else bottom
            // setPadding runs only when a side actually changes, and a null view does nothing.
            if (view != null && (newLeft != view.paddingLeft || newTop != view.paddingTop ||
                    newRight != view.paddingRight || newBottom != view.paddingBottom)
            ) {
                view.setPadding(newLeft, newTop, newRight, newBottom)
            }
        }

        @JvmStatic
        fun wrapEnhancement(type: p1_2, enhancement: c0_2?): p1_2 {
            // o1_2 layers are peeled through N0() first, so an existing enhancement is replaced
            // rather than nested.
            if (type is o1_2) {
                return wrapEnhancement(type.N0(), enhancement)
            }
            // A null enhancement, or one equal to the type, returns the type without a wrapper.
            // th.k0_2 is paired into n0_2 and w_2 into y_2; any other p1_2 throws tb.n_2.
            if (enhancement != null && enhancement != type) {
                return when (type) {
                    is th.k0_2 -> n0_2(type, enhancement)
                    is w_2 -> y_2(type, enhancement)
                    else -> throw tb.n_2()
                }
            }
            return type
        }

        @JvmStatic
        fun composeAnnotations(first: fg.h_2, second: fg.h_2): fg.h_2 {
            // An empty side returns the other object itself, and only two non-empty groups are
            // combined into an fg.k_2, first before second.
            if (first.isEmpty()) {
                return second
            }
            if (second.isEmpty()) {
                return first
            }
            return fg.k_2(first, second)
        }

        @JvmStatic
        fun readUnsignedShort(index: Int, bytes: ByteArray): Int {
            // Reads two bytes low byte first and masks each to 0–255, so the result is 0–65535.
            // Example: bytes 0x34 then 0x12 give 0x1234. index + 1 must be within the array or the
            // access throws.
            return bytes[index].toInt() and 0xFF or (bytes[index + 1].toInt() and 0xFF shl 8)
        }

        @JvmStatic
        fun findUpperBound(upperBound: wh.h_2, visitedTypes: HashSet<wh.l_2>): wh.h_2? {
            // visitedTypes records every constructor reached in one search. Meeting one again
            // returns null, which stops recursion on bounds that lead back to themselves. The set
            // is never cleared here, so it belongs to a single search.
            val typeContext = z_2.s
            val constructor = uh.a_2.a_3.l0(typeContext, upperBound)
            if (!visitedTypes.add(constructor)) {
                return null
            }
            // When the constructor has a type parameter from y(...), the search recurses into that
            // parameter's bound v(...). A null from the recursion ends the whole search with null.
            val parameter = uh.a_2.a_3.y(constructor)
            val result: wh.h_2
            if (parameter != null) {
                val bound = uh.a_2.a_3.v(parameter)
                result = findUpperBound(bound, visitedTypes) ?: return null
                val boundIsSpecial = uh.a_2.a_3.M(uh.a_2.a_3.l0(typeContext, bound)) ||
                    (bound is wh.i_2 && uh.a_2.a_3.S(bound))
                // Two adjustments may follow, each returning typeContext.y1 of a type: of bound
                // when the S, R and M checks shown all pass, or of result when R rejects result
                // while p1 accepts upperBound. Otherwise result is returned at the end.
                if (result is wh.i_2 && uh.a_2.a_3.S(result) && uh.a_2.a_3.R(upperBound) && boundIsSpecial) {
                    return typeContext.y1(bound)
                }
                if (!uh.a_2.a_3.R(result) && typeContext.p1(upperBound)) {
                    return typeContext.y1(result)
                }
            } else {
                // Without a parameter, a constructor that M rejects returns upperBound itself.
                // Otherwise z(...) supplies a further type to recurse into, and a null there gives
                // null.
                if (!uh.a_2.a_3.M(constructor)) {
                    return upperBound
                }
                val underlying = uh.a_2.a_3.z(upperBound) ?: return null
                result = findUpperBound(underlying, visitedTypes) ?: return null
                // When R accepts upperBound, upperBound is kept if result also passes R or is a
                // wh.i_2 passing S; otherwise y1 of result is returned.
                if (uh.a_2.a_3.R(upperBound)) {
                    if (uh.a_2.a_3.R(result) || (result is wh.i_2 && uh.a_2.a_3.S(result))) {
                        return upperBound
                    }
                    return typeContext.y1(result)
                }
            }
            return result
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Element indexes need 0 <= index < size, so index == size fails here although
            // checkPositionIndex allows it. Example: (3, 3) throws 'index (3) must be less than
            // size (3)', and (-1, 5) reports the negative index. A non-negative bad index with a
            // negative size throws IllegalArgumentException instead.
            if (index >= 0 && index < size) {
                return
            }
            val message = if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                z_2.n2("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                z_2.n2("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun incrementCode(code: Int): Int {
            // Counts up through 0..14 and wraps: 13 gives 14, 14 gives 0, and any negative or
            // larger code also gives 0.
            return if (code in 0..13) code + 1 else 0
        }

        @JvmStatic
        fun accessibilityDescription(
            data: BibsData,
            stringsDataSource: StringsDataSource,
            formatNames: Map<String, String>?
        ): String {
            // Details use the author text when i8_2.j0 accepts authorString, else the publication
            // date, else nothing. Each goes through a string key with one named placeholder.
            val hasAuthor = i8_2.j0(data.briefInfo?.authorString)
            var formatName = ""
            val details: String? = if (hasAuthor) {
                val key = AccessibilityKey.BIB_AUTHOR_ACCESSIBILITY_KEY.value
                val author = data.briefInfo?.authorString ?: ""
                NavigationHelper.formatString(stringsDataSource, key, mapOf("author" to author))
            } else if (i8_2.j0(data.briefInfo?.publicationDate)) {
                val key = AccessibilityKey.PUBLICATION_DATE_ACCESSIBILITY_KEY.value
                val date = data.briefInfo?.publicationDate ?: ""
                NavigationHelper.formatString(stringsDataSource, key, mapOf("date" to date))
            } else {
                null
            }
            val title = data.briefInfo?.title
            // The format name is looked up under the key i8_2.N(format, prefix). Map.getValue
            // throws for a missing key, and that exception, like any other here, is swallowed,
            // leaving formatName empty.
            try {
                val format = data.briefInfo?.format
                if (format != null) {
                    val formatKey = i8_2.N(format, GatewayKey.BIB_FORMAT_GATEWAY_PREFIX.value)
                    val name: String? = formatNames?.getValue(formatKey)
                    if (name != null) {
                        formatName = name
                    }
                }
            } catch (e: Exception) {
            }
            // The order is title, format name, details. listOfNotNull drops a null title or
            // details, but formatName is never null, so it is always in the list passed to i8_2.v,
            // even when empty.
            return i8_2.v(listOfNotNull(title, formatName, details))
        }

        @JvmStatic
        fun decodeZigZag32(value: Int): Int {
            // Zigzag decoding: the low bit gives the sign and the remaining bits the magnitude.
            // Example: 4 gives 2, 3 gives -1 xor 1 = -2, and 1 gives -1.
            return -(value and 1) xor (value ushr 1)
        }

        @JvmStatic
        fun createCoroutineUnintercepted(
            receiver: Any?,
            completion: hf.d_2<Any?>,
            block: of.p_2<Any?, Any?, Any?>
        ): hf.d_2<*> {
            // A block that is a jf.a_2 creates its own continuation. Otherwise the wrapper depends
            // on whether completion's context is the very object hf.h_2.j, by identity: if_.b_2
            // without the context, if_.c_2 with it.
            if (block is jf.a_2) {
                return block.create(receiver, completion)
            }
            val context = completion.context
            return if (context === hf.h_2.j) {
                if_.b_2(receiver, completion, block)
            } else {
                if_.c_2(completion, context, block, receiver)
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Positions allow index == size, one past the last element. Example: size 5 accepts 0
            // through 5 and rejects 6 with 'index (6) must not be greater than size (5)'.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(badPositionIndex("index", index, size))
            }
        }

        @JvmStatic
        fun createWrapper(source: p.d_2): u.p_2 {
            return u.p_2(source)
        }

        @JvmStatic
        fun decodeZigZag64(value: Long): Long {
            // The same zigzag decoding on 64 bits. ushr keeps the shift unsigned, so the top bit
            // does not spread into the magnitude.
            return -(value and 1L) xor (value ushr 1)
        }
    }

    /**
     * Returns a new yd.h_2 on every call, and container is ignored.
     */
    override fun K(container: tb.v_2): Any {
        return yd.h_2()
    }

    /**
     * Text and hint colors are set independently from theme attributes resolved in the given
     * context. A null view, or both attributes null, does nothing, and a resolved 0 leaves the
     * current color in place.
     */
    fun applyTextColors(view: TextView?, context: Context, textColorAttr: Int?, hintColorAttr: Int?) {
        if (view != null && (textColorAttr != null || hintColorAttr != null)) {
            if (textColorAttr != null) {
                val color = resolveColorWithDefaults(this, context, null, textColorAttr, null, 10)
                if (color != 0) {
                    view.setTextColor(color)
                }
            }
            if (hintColorAttr != null) {
                val color = resolveColorWithDefaults(this, context, null, hintColorAttr, null, 10)
                if (color != 0) {
                    view.setHintTextColor(color)
                }
            }
        }
    }

    fun inspectType(kotlinType: c0_2) {}

    fun inspectTypeInClass(kotlinType: c0_2, classDescriptor: eg.e_2?) {}

    /**
     * Each call builds a new e0_2.
     */
    override fun a(): Any {
        return e0_2()
    }

    /**
     * A cast only: a non-ByteArray input throws ClassCastException, and null passes through.
     */
    override fun apply(input: Any?): Any? {
        return input as ByteArray?
    }

    override fun c(value: Int): Int {
        return value
    }

    override fun d(component: r9.i_2): Any? {
        return null
    }

    /**
     * Calls target.k() and does nothing else.
     */
    override fun e(target: m7.g_2) {
        target.k()
    }

    override fun f(view: View) {}

    override fun g(route: ii.e0_2?, response: ii.b0_2) {}

    override fun h() {}

    override fun j(target: m7.g_2) {}

    /**
     * Writes the buffer to file through t7.a_2.b, and options are not consulted. An IOException
     * becomes false, logged only when the tag is loggable at DEBUG; other exceptions propagate.
     */
    override fun k(data: ByteBuffer, file: File, options: w6.h_2): Boolean {
        return try {
            t7.a_2.b(data, file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            false
        }
    }

    override fun l(classDescriptor: eg.e_2) {}

    override fun m(classDescriptor: eg.e_2) {}

    override fun n0(): Any {
        // Each call returns a new empty ArrayDeque, so callers never share one.
        return ArrayDeque<Any>()
    }

    /**
     * Never returns normally: every call throws an AssertionError that lists the given types.
     */
    fun findCommonSupertype(types: LinkedHashSet<*>): c0_2 {
        throw AssertionError(
            "There should be no intersection type in existing descriptors, but found: "
                .plus(types.joinToString())
        )
    }

    /**
     * Pairs each k9 class with the object held in the a field of its partner class, in the order
     * listed. What a repeated class does depends on config.a.
     */
    fun registerEncoders(config: kc.a_2) {
        config.a(k9.w5_2::class.java, k9.o2_2.a)
        config.a(k9.g7_2::class.java, k9.e4_2.a)
        config.a(k9.x5_2::class.java, k9.p2_2.a)
        config.a(k9.a6_2::class.java, k9.r2_2.a)
        config.a(k9.y5_2::class.java, k9.q2_2.a)
        config.a(k9.z5_2::class.java, k9.s2_2.a)
        config.a(k9.f5_2::class.java, k9.x1_2.a)
        config.a(k9.e5_2::class.java, k9.w1_2.a)
        config.a(k9.n5_2::class.java, k9.h2_2.a)
        config.a(k9.d7_2::class.java, k9.y3_2.a)
        config.a(k9.d5_2::class.java, k9.v1_2.a)
        config.a(k9.c5_2::class.java, k9.u1_2.a)
        config.a(k9.g6_2::class.java, k9.b3.a)
        config.a(k9.y7_2::class.java, k9.d2_2.a)
        config.a(k9.l5_2::class.java, k9.f2_2.a)
        config.a(k9.j5_2::class.java, k9.c2_2.a)
        config.a(k9.h6_2::class.java, k9.c3_2.a)
        config.a(k9.a7_2::class.java, k9.v3_2.a)
        config.a(k9.b7_2::class.java, k9.w3_2.a)
        config.a(k9.e6_2::class.java, k9.z2_2.a)
        config.a(k9.x7_2::class.java, k9.e1_2.a)
        config.a(k9.f6_2::class.java, k9.a3.a)
        config.a(k9.i6_2::class.java, k9.d3_2.a)
        config.a(k9.l6_2::class.java, k9.g3_2.a)
        config.a(k9.k6_2::class.java, k9.f3_2.a)
        config.a(k9.j6_2::class.java, k9.e3_2.a)
        config.a(k9.q6_2::class.java, k9.l3_2.a)
        config.a(k9.r6_2::class.java, k9.m3_2.a)
        config.a(k9.t6_2::class.java, k9.o3_2.a)
        config.a(k9.s6_2::class.java, k9.n3_2.a)
        config.a(k9.d6_2::class.java, k9.y2_2.a)
        config.a(k9.u6_2::class.java, k9.p3_2.a)
        config.a(k9.v6_2::class.java, k9.q3_2.a)
        config.a(k9.w6_2::class.java, k9.r3_2.a)
        config.a(k9.x6_2::class.java, k9.s3_2.a)
        config.a(k9.z6_2::class.java, k9.t3_2.a)
        config.a(k9.y6_2::class.java, k9.u3_2.a)
        config.a(k9.p6_2::class.java, k9.h3_2.a)
        config.a(k9.t5_2::class.java, k9.m2_2.a)
        config.a(k9.n6_2::class.java, k9.j3_2.a)
        config.a(k9.m6_2::class.java, k9.i3_2.a)
        config.a(k9.o6_2::class.java, k9.k3_2.a)
        config.a(k9.c7_2::class.java, k9.x3_2.a)
        config.a(k9.k7_2::class.java, k9.i4_2.a)
        config.a(k9.r4_2::class.java, k9.j1_2.a)
        config.a(k9.p4_2::class.java, k9.h1_2.a)
        config.a(k9.o4_2::class.java, k9.g1_2.a)
        config.a(k9.q4_2::class.java, k9.i1_2.a)
        config.a(k9.t4_2::class.java, k9.l1_2.a)
        config.a(k9.s4_2::class.java, k9.k1_2.a)
        config.a(k9.u4_2::class.java, k9.m1_2.a)
        config.a(k9.v4_2::class.java, k9.n1_2.a)
        config.a(k9.w4_2::class.java, k9.o1_2.a)
        config.a(k9.x4_2::class.java, k9.p1_2.a)
        config.a(k9.y4_2::class.java, k9.q1_2.a)
        config.a(k9.e0_2::class.java, k9.a1_2.a)
        config.a(k9.g0_2::class.java, k9.c1_2.a)
        config.a(k9.f0_2::class.java, k9.b1_2.a)
        config.a(k9.r5_2::class.java, k9.k2_2.a)
        config.a(k9.g5_2::class.java, k9.y1_2.a)
        config.a(k9.n_2::class.java, k9.i0_2.a)
        config.a(k9.m_2::class.java, k9.j0_2.a)
        config.a(k9.h5_2::class.java, k9.a2_2.a)
        config.a(k9.p_2::class.java, k9.k0_2.a)
        config.a(k9.o_2::class.java, k9.l0_2.a)
        config.a(k9.t_2::class.java, k9.o0_2.a)
        config.a(k9.s_2::class.java, k9.p0_2.a)
        config.a(k9.r_2::class.java, k9.m0_2.a)
        config.a(k9.q_2::class.java, k9.n0_2.a)
        config.a(k9.v_2::class.java, k9.q0_2.a)
        config.a(k9.u_2::class.java, k9.r0_2.a)
        config.a(k9.x_2::class.java, k9.s0_2.a)
        config.a(k9.w_2::class.java, k9.t0_2.a)
        config.a(k9.d0_2::class.java, k9.y0_2.a)
        config.a(k9.c0_2::class.java, k9.z0_2.a)
        config.a(k9.z_2::class.java, k9.u0_2.a)
        config.a(k9.y_2::class.java, k9.v0_2.a)
        config.a(k9.b0_2::class.java, k9.w0_2.a)
        config.a(k9.a0_2::class.java, k9.x0_2.a)
        config.a(k9.s7_2::class.java, k9.b4_2.a)
        config.a(k9.l7_2::class.java, k9.z1_2.a)
        config.a(k9.p7_2::class.java, k9.w2_2.a)
        config.a(k9.o7_2::class.java, k9.v2_2.a)
        config.a(k9.m7_2::class.java, k9.e2_2.a)
        config.a(k9.r7_2::class.java, k9.a4_2.a)
        config.a(k9.q7_2::class.java, k9.z3_2.a)
        config.a(k9.t7_2::class.java, k9.c4_2.a)
        config.a(k9.n7_2::class.java, k9.i2_2.a)
        config.a(k9.w7_2::class.java, k9.k4_2.a)
        config.a(k9.v7_2::class.java, k9.l4_2.a)
        config.a(k9.u7_2::class.java, k9.j4_2.a)
        config.a(k9.e7_2::class.java, k9.d4_2.a)
        config.a(k9.q5_2::class.java, k9.j2_2.a)
        config.a(k9.u5_2::class.java, k9.n2_2.a)
        config.a(k9.n4_2::class.java, k9.f1_2.a)
        config.a(k9.m5_2::class.java, k9.g2_2.a)
        config.a(k9.s5_2::class.java, k9.l2_2.a)
        config.a(k9.i5_2::class.java, k9.b2_2.a)
        config.a(k9.c6_2::class.java, k9.u2_2.a)
        config.a(k9.b6_2::class.java, k9.t2_2.a)
        config.a(k9.l_2::class.java, k9.h0_2.a)
        config.a(k9.h7_2::class.java, k9.f4_2.a)
        config.a(k9.j7_2::class.java, k9.h4_2.a)
        config.a(k9.i7_2::class.java, k9.g4_2.a)
        config.a(k9.m4_2::class.java, k9.d1_2.a)
        config.a(k9.b5_2::class.java, k9.t1_2.a)
        config.a(k9.a5_2::class.java, k9.s1_2.a)
        config.a(k9.z4_2::class.java, k9.r1_2.a)
    }
}
