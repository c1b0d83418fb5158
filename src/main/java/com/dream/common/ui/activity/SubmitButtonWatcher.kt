/*
 * Recolours the submit button as text changes, so that it looks active once the text passes five
 * chars.
 */
package com.dream.common.ui.activity

import android.text.Editable
import android.text.TextWatcher
import com.dream.common.databinding.ActivityContactUsBinding
import styling.ButtonStyler

class SubmitButtonWatcher(val binding: ActivityContactUsBinding) :

    TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * The threshold matches the submit check, which rejects fewer than six chars. Only the
         * background changes, so the button still takes clicks when grey.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // 字数大于 5 时提交按钮显示蓝色，否则显示灰色
            if (s.length > 5) {
                ButtonStyler.applyRoundedBackground(binding.btnSubmit, "#4285F4", 24f, null)
            } else {
                ButtonStyler.applyRoundedBackground(binding.btnSubmit, "#C8C8C9", 24f, null)
            }
        }

        override fun afterTextChanged(editable: Editable?) {
        }

    }
