package app.dialog3

import app.databinding.DoubleWheelBinding
import app.dialog2.BaseDialog
import app.ui.dialog.WheelDialog
import app.ui.wheel.adapter.ListWheelAdapter
import app.util.ScreenUtils
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.view.wheelview.view.WheelView
import h.k.i_2
import h.k.j_2
import h.m.b.d_2

class WheelPickerDialogFactory(dialogViewModel: WheelDialog<*>, parent: d_2)
    : BaseDialog.DefaultBuilder<WheelDialog<*>>(dialogViewModel, parent) {
    
    override fun inflateLayout(dialog: BaseDialog, resId: Int) {
        super.inflateLayout(dialog, resId)
        val dialogBinding: DoubleWheelBinding = dialog.binding as DoubleWheelBinding
        val leftWheel = dialogBinding.firstWheel
        leftWheel.setCyclic(false)
        leftWheel.setItemsVisible(11)
        leftWheel.setTextSize(24f)
        leftWheel.setTextColorCenter(activity.getResources().getColor(R.color.blue_1582e8))
        leftWheel.setTextColorOut(activity.getResources().getColor(R.color.gray_888d8f))
        leftWheel.setDividerColor(activity.getResources().getColor(R.color.blue_78a5ff))
        leftWheel.setOnItemSelectedListener(LeftWheelListener(this))

        val leftWheelListener = object: j_2.a<i_2<String>>() {
            override fun d(sender: i_2<String>) {
                setWheelItems(dialogBinding.firstWheel, sender)
            }

            override fun e(sender: i_2<String>, positionStart: Int, itemCount: Int) {
                setWheelItems(dialogBinding.firstWheel, sender)
            }

            override fun f(sender: i_2<String>, positionStart: Int, itemCount: Int) {
                setWheelItems(dialogBinding.firstWheel, sender)
            }

            override fun g(sender: i_2<String>, fromPosition: Int, toPosition: Int, itemCount: Int) {
                setWheelItems(dialogBinding.firstWheel, sender)
            }

            override fun h(sender: i_2<String>, positionStart: Int, itemCount: Int) {
                setWheelItems(dialogBinding.firstWheel, sender)
            }

        }

        viewModel.leftWheelValues.e(leftWheelListener)

        val leftSelectionObserver = LeftSelectionObserver(dialogBinding, this)
        viewModel.leftSelection.observe(activity,leftSelectionObserver)


        val rightWheel = dialogBinding.secondWheel
        rightWheel.setCyclic(false)
        rightWheel.setItemsVisible(11)
        rightWheel.setTextSize(24f)
        rightWheel.setTextColorCenter(activity.getResources().getColor(R.color.blue_1582e8))
        rightWheel.setTextColorOut(activity.getResources().getColor(R.color.gray_888d8f))
        rightWheel.setDividerColor(activity.getResources().getColor(R.color.blue_78a5ff))
        rightWheel.setOnItemSelectedListener(RightWheelListener(this))

        val rightWheelListener = object: j_2.a<i_2<String>>() {
            override fun d(sender: i_2<String>) {
                setWheelItems(dialogBinding.secondWheel, sender)
            }

            override fun e(sender: i_2<String>, positionStart: Int, itemCount: Int) {
                setWheelItems(dialogBinding.secondWheel, sender)
            }

            override fun f(sender: i_2<String>, positionStart: Int, itemCount: Int) {
                setWheelItems(dialogBinding.secondWheel, sender)
            }

            override fun g(sender: i_2<String>, fromPosition: Int, toPosition: Int, itemCount: Int) {
                setWheelItems(dialogBinding.secondWheel, sender)
            }

            override fun h(sender: i_2<String>, positionStart: Int, itemCount: Int) {
                setWheelItems(dialogBinding.secondWheel, sender)
            }

        }

        viewModel.rightWheelValues.e(rightWheelListener)

        val rightSelectionObserver = RightSelectionObserver(dialogBinding)
        viewModel.rightSelection.observe(activity,rightSelectionObserver)
    }

    fun setWheelItems(
        wheelView: WheelView,
        newItems: i_2<String>
    ) {
        if (ScreenUtils.isMainThread()) {
            val adapter = ListWheelAdapter(newItems)
            wheelView.adapter = adapter
        } else {
            wheelView.post(SetAdapterRunnable(wheelView, newItems))
        }
    }

}
