/*
 * Factory methods, each building a new preset HueAnimation with its name and loop setting fixed
 * here. Durations are in milliseconds. Because a looping animation calls play again, its
 * preparational step repeats at the start of every cycle.
 */
package net.bradenor.iotutilities.thirdparty;

public class HueAnimations {

    public static HueAnimation flash() {
        // Looping on/off flash. Each cycle takes 100 + 500 + 500 = 1100 ms plus the controller
        // calls' own time, and the preparational step sets brightness and color again every cycle.
        return new HueAnimation.Builder()
                .setName("White Flash Animation")
                .setLooping(true)
                .addPreparationalStep(new HueAnimation.HueAnimationStep(100, (context, controller) -> {
                    controller.setHueBrightness(context, 254);
                    controller.setHueColor(context, new int[]{255, 1, 1, 1});
                }))
                .addAnimationSteps(
                        new HueAnimation.HueAnimationStep(500, (context, controller) -> controller.enableHue(context)),
                        new HueAnimation.HueAnimationStep(500, (context, controller) -> controller.disableHue(context)))
                .build();
    }

    public static HueAnimation rainbow() {
        // Seven colors shown for 1000 ms each, so one looping cycle lasts 100 + 7 × 1000 = 7100
        // ms. enableHue is called only in the preparational step, which runs again each cycle.
        return new HueAnimation.Builder()
                .setName("Rainbow Animation")
                .setLooping(true)
                .addPreparationalStep(new HueAnimation.HueAnimationStep(100, (context, controller) -> {
                    controller.setHueBrightness(context, 254);
                    controller.enableHue(context);
                }))
                .addAnimationSteps(
                        new HueAnimation.HueAnimationStep(1000, (context, controller) -> {
                            controller.setHueColor(context, new int[] { 0, 235, 68, 55 });
                        }),
                        new HueAnimation.HueAnimationStep(1000, (context, controller) -> {
                            controller.setHueColor(context, new int[] { 0, 242, 166, 61 });
                        }),
                        new HueAnimation.HueAnimationStep(1000, (context, controller) -> {
                            controller.setHueColor(context, new int[] { 0, 252, 240, 80 });
                        }),
                        new HueAnimation.HueAnimationStep(1000, (context, controller) -> {
                            controller.setHueColor(context, new int[] { 0, 123, 249, 80 });
                        }),
                        new HueAnimation.HueAnimationStep(1000, (context, controller) -> {
                            controller.setHueColor(context, new int[] { 0, 50, 42, 233 });
                        }),
                        new HueAnimation.HueAnimationStep(1000, (context, controller) -> {
                            controller.setHueColor(context, new int[] { 0, 106, 38, 242 });
                        }),
                        new HueAnimation.HueAnimationStep(1000, (context, controller) -> {
                            controller.setHueColor(context, new int[] { 0, 139, 43, 240 });
                        })
                ).build();
    }

    public static HueAnimation connectedAnimation() {
        // Runs once: a 100 ms setup, the light on for 1000 ms, then off with a final 500 ms wait.
        // That is 1600 ms in all before onAnimationStopped fires.
        return new HueAnimation.Builder()
                .setName("Connection established animation")
                .setLooping(false)
                .addPreparationalStep(new HueAnimation.HueAnimationStep(100, (context, controller) -> {
                    controller.setHueBrightness(context, 254);
                    controller.setHueColor(context, new int[]{0, 255, 132, 0});
                }))
                .addAnimationSteps(
                        new HueAnimation.HueAnimationStep(1000, (context, controller) -> controller.enableHue(context)),
                        new HueAnimation.HueAnimationStep(500, (context, controller) -> controller.disableHue(context)))
                .build();
    }

}
