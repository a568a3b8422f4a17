package com.gardera.nevendo.slideimage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.gardera.nevendo.databinding.RenderTypeTextBinding

/** A picture slide (layout render_type_text): the image with a spinner until it has loaded. */
class TextSliderView(context: Context) : BaseSliderView(context) {
    override fun getView(): View {
        val binding = RenderTypeTextBinding.inflate(LayoutInflater.from(context))
        binding.imgPlay.visibility = View.GONE
        bindEventAndShow(binding.root, binding.daimajiaSliderImage, binding.loadingBar)
        return binding.root
    }
}
