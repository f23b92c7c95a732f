/*
 * Runs one round of the jump game: a Box2D world holding a circular player, kinematic platforms
 * and an aim bar, drawn over a drifting parallax background with a score HUD. A touch-drag-release
 * applies a slingshot force to the player; PlayContactListener sets grounded and landingPending in
 * these fields. Once the player rests on the new platform, render slides the player and platforms
 * left until the player reaches SLIDE_STOP_X while a freshly made platform slides in from the
 * right. Three body fields rotate trailing, leading, incoming, and the platforms list keeps their
 * sprites in creation order so removeFirst drops the trailing one. Falling below the view records
 * stats and swaps the state.
 */
package com.renlanix.devil.jumpmaster.play;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.renlanix.devil.jumpmaster.entities.Player;
import com.renlanix.devil.jumpmaster.entities.ScoreLabel;
import com.renlanix.devil.jumpmaster.entities.TextureBodySprite;
import com.renlanix.devil.jumpmaster.core.Assets;
import com.renlanix.devil.jumpmaster.core.GameConstants;
import com.renlanix.devil.jumpmaster.core.SoundManager;
import com.renlanix.devil.jumpmaster.core.StateStack;
import com.renlanix.devil.jumpmaster.parallax.ParallaxGroup;
import com.renlanix.devil.jumpmaster.parallax.ParallaxLayer;
import com.renlanix.devil.jumpmaster.parallax.Utils;

import net.dermetfan.gdx.graphics.g2d.Box2DSprite;

import java.util.LinkedList;
import java.util.Random;

public class PlayScreen extends BaseScreen implements GestureListener {

	/**
	 * Divisor that normalises drag distance: a drag of half the screen height has magnitude 1
	 * before limiting.
	 */
	public static final float halfScreenHeight = Gdx.graphics.getHeight() / 2f;

	private boolean debugDraw = false;

	private Sprite dragSprite;

	private static final int VELOCITY_ITERATIONS = 6;
	private static final int POSITION_ITERATIONS = 2;

	private Body aimBody, playerBody;
	private Vector2 dragStart;
	private boolean aiming, dragging;
	SoundManager sfx;
	private ParallaxGroup parallaxBackground;
	ParticleEffectPool dustPool;
	private ParticleEffect dustEffect;
	/**
	 * Live dust effects; update draws them and returns each finished one to dustPool.
	 */
	Array<PooledEffect> dustEffects = new Array<PooledEffect>();

	private Box2DDebugRenderer debugRenderer;
	private World world;
	private OrthographicCamera backgroundCamera;

	private OrthographicCamera worldCamera;
	private Stage stage;
	private ScoreLabel hudActor;

	/**
	 * Milliseconds of the last beginContact, read by the contact listener to throttle landing
	 * sounds.
	 */
	long lastLandTime = 0;

	private Random random;
	private Texture platformTexture;
	Box2DSprite barRenderer;
	private LinkedList<TextureBodySprite> platforms;
	/**
	 * Both this and lastPlatformHalfWidth hold w, the half-width passed to setAsBox, so a platform
	 * spans 2w.
	 */
	public float lastPlatformWidth;
	public float lastPlatformHalfWidth;
	public float lastPlatformX;
	/**
	 * Camera is centred on the origin, so these are the view's bottom and left edges in world
	 * units.
	 */
	public float worldBottom;
	public float worldLeft;
	private int score = 0;
	private boolean scrolling;
	/**
	 * slideDistance is how far the player must move left, slideProgress how far it has moved,
	 * nextSlideOffset how far the incoming platform must travel.
	 */
	private float slideDistance = 0, slideProgress = 0, nextSlideOffset = 0, lastPlayerX;
	/**
	 * Target x where the incoming platform should stop.
	 */
	public float nextPlatformX;

	boolean landingPending, grounded;

	private Body trailingPlatform, leadingPlatform, incomingPlatform;

	Player playerAnimator;

	/**
	 * Order matters: worldCamera sets worldBottom/worldLeft before createPlayer and the platforms
	 * use them, and random and platforms must exist before the first platforms;
	 * createFirstPlatform must precede createRandomPlatform, which reads lastPlatformX/Width.
	 */
	public PlayScreen(final StateStack stack) {
		super(stack);
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);

		world = new World(new Vector2(0, -20f), true);
		debugRenderer = new Box2DDebugRenderer();

		// 20 world units wide, height scaled by aspect ratio; an 800x480 screen gives 20 x 12, so
		// worldBottom = -6 and worldLeft = -10.
		worldCamera = new OrthographicCamera(20, 20 * (Gdx.graphics.getHeight() / (float) Gdx.graphics
		        .getWidth()));
		worldBottom = -worldCamera.viewportHeight / 2f;
		worldLeft = -worldCamera.viewportWidth / 2f;

		backgroundCamera = new OrthographicCamera(800f, 480f);

		hudActor = new ScoreLabel();
		stage = new Stage();
		stage.addActor(hudActor);
		hudActor.reset();

		createBackground();

		createAimBody();

		createPlayer();

		platformTexture = Assets.randomPlatformTexture();
		random = new Random();
		platforms = new LinkedList<TextureBodySprite>();
		trailingPlatform = createFirstPlatform();
		leadingPlatform = createRandomPlatform();
		registerContactListener();

		sfx = new SoundManager(game.gameState.isSoundOn());

		dustEffect = new ParticleEffect();
		dustEffect.load(Gdx.files.internal("particle/particle01.p"), Gdx.files.internal("particle"));
		dustEffect.scaleEffect(0.01f);

		// Pool starts with room for 1 effect and keeps at most 100 freed effects.
		dustPool = new ParticleEffectPool(dustEffect, 1, 100);

	}

	@Override
	public void update() {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0, 0, 0, 0);
		backgroundCamera.update();
		batch.setProjectionMatrix(backgroundCamera.combined);

		batch.begin();
		parallaxBackground.render(backgroundCamera, batch);
		batch.end();

		camera.update();
		batch.setProjectionMatrix(camera.combined);

		stage.act();
		stage.draw();

		worldCamera.update();
		batch.setProjectionMatrix(worldCamera.combined);
		Color prevColor;
		if (aiming) {
			prevColor = batch.getColor().cpy();
			batch.setColor(1, 1, 1, 1);
			batch.begin();
			// Draws the Box2DSprite set as aimBody user data, so the aim bar appears only while
			// aiming.
			Box2DSprite.draw(batch, world);
			batch.end();
			batch.setColor(prevColor);
		}

		playerAnimator.draw(batch);
		for (int i = 0; i < platforms.size(); i++) {
			platforms.get(i).draw(batch);
		}

		batch.begin();
		if (!scrolling) {
			PooledEffect effect;
			// Iterates backwards so removeIndex does not skip the element that shifts into slot i.
			for (int i = dustEffects.size - 1; i >= 0; i--) {
				effect = dustEffects.get(i);
				effect.draw(batch, Gdx.graphics.getDeltaTime());
				if (effect.isComplete()) {
					effect.free();
					dustEffects.removeIndex(i);
				}
			}
		} else {
			// While the world slides, all dust is returned to the pool and dropped instead of
			// drawn.
			PooledEffect effect;
			for (int i = dustEffects.size - 1; i >= 0; i--) {
				effect = dustEffects.get(i);
				effect.free();
			}
			dustEffects.clear();
		}

		batch.end();

		if (debugDraw) {

			debugRenderer.render(world, worldCamera.combined);
		}
	}

	@Override
	public void render(float delta) {
		backgroundCamera.position.x += 0.1f;

		// Runs on contacts left from the previous step, before this frame's world.step.
		checkContacts();
		updatePlayerState();
		playerAnimator.update(delta);
		// Cancelling spin each frame keeps the circle from rolling as it lands or slides.
		playerBody.setAngularVelocity(0);
		world.step(delta, VELOCITY_ITERATIONS, POSITION_ITERATIONS);

		checkFallOff();
		startSlideIfStopped();
		updateSlide();

	}

	// once the player rests on the next platform, start scrolling everything back to the start position
	public boolean startSlideIfStopped() {
		// Example: player resting at x = 3 gives slideDistance = 3 - (-7) = 10, and lastPlatformX
		// becomes the leading platform's x minus 10, where it will sit after the slide, so
		// createNextPlatform places the new platform relative to that final spot.
		if (landingPending && playerBody.getLinearVelocity().isZero()) {
			score++;
			hudActor.incrementScore();
			playerAnimator.setState("idle");
			sfx.playNext(game.gameState.getPlayer());
			sfx.stopAll();
			landingPending = false;
			scrolling = true;
			lastPlayerX = playerBody.getPosition().x;
			slideDistance = playerBody.getPosition().x - SLIDE_STOP_X;
			slideProgress = 0;
			lastPlatformX = leadingPlatform.getPosition().x - slideDistance;
			incomingPlatform = createNextPlatform();
			nextSlideOffset = incomingPlatform.getPosition().x - nextPlatformX;
			return true;
		}
		return false;
	}

	private static final float SLIDE_STOP_X = -7, SLIDE_SPEED = -10;
	public float slideVelocity = SLIDE_SPEED;

	public void updateSlide() {
		// Each platform moves so it finishes in the time the player covers slideDistance: with
		// slideDistance 10 and nextSlideOffset 5, the incoming platform moves at -5 while the
		// player moves at -10; the trailing one moves three times as fast.
		if (slideProgress < slideDistance & scrolling) {
			trailingPlatform.setLinearVelocity(slideVelocity * 3, 0);
			leadingPlatform.setLinearVelocity(slideVelocity, 0);
			incomingPlatform.setLinearVelocity(slideVelocity * (nextSlideOffset / slideDistance), 0);
			playerBody.setLinearVelocity(slideVelocity, 0);
			// Progress is measured from the player's actual leftward travel since the last frame,
			// not from time.
			slideProgress += lastPlayerX - playerBody.getPosition().x;
			lastPlayerX = playerBody.getPosition().x;
			// Stops on the first frame where progress exceeds the distance, so the final x can lie
			// up to one frame's travel past SLIDE_STOP_X.
			if (slideProgress > slideDistance) {
				trailingPlatform.setLinearVelocity(0, 0);
				leadingPlatform.setLinearVelocity(0, 0);
				incomingPlatform.setLinearVelocity(0, 0);
				playerBody.setLinearVelocity(0, 0);
				// Retagging away from "p2" means the contact listener will not set landingPending
				// for this platform again.
				leadingPlatform.getFixtureList().get(0).setUserData("p0");

				// The old trailing platform is the oldest in the list.
				world.destroyBody(trailingPlatform);
				platforms.removeFirst();
				trailingPlatform = leadingPlatform;
				leadingPlatform = incomingPlatform;
			}
		} else {
			// Clears the flag on the first frame after the slide ends, or at once when nothing is
			// sliding.
			scrolling = false;
		}

	}

	public void checkFallOff() {
		// Bottom edge of the view is -viewportHeight/2, the same as worldBottom.
		if (playerBody.getPosition().y < -worldCamera.viewportHeight / 2) {
			game.gameState.incrementGamesPlayed();
			game.gameState.addJumps(score);
			game.gameState.updateHighScore(score);
			MenuScreen.gamePlayed = true;
			stateStack.replaceState(83774392);
		}
	}

	public void updatePlayerState() {

		// Returns the animation to idle either while the world slides or after a "land" state once
		// the player is grounded and motionless.
		if (!playerAnimator.isIdle()) {
			if (scrolling) {
				playerAnimator.setState("idle");
				sfx.stopDrag();
			}
			if (grounded
			        && playerBody.getLinearVelocity().isZero()) {
				if ("land".equals(playerAnimator.getState())) {
					playerAnimator.setState("idle");
					sfx.stopDrag();
				}
			}

		}
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// A drag can only start while the player is fully at rest; returning true consumes the
		// event.
		if (playerBody.getLinearVelocity().isZero()) {
			playerAnimator.setState("crouch");
			// Storing -x with y lets touchDragged/touchUp add (x, -y), giving (x - x0, y0 - y):
			// the drag vector with y pointing up.
			dragStart = new Vector2(-x, y);
			dragging = true;
			return true;
		} else {
			dragging = false;
			return false;
		}
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean tap(float arg0, float arg1, int arg2, int arg3) {
		return false;
	}

	@Override
	public boolean longPress(float arg0, float arg1) {
		return false;
	}

	@Override
	public boolean fling(float arg0, float arg1, int arg2) {
		return false;
	}

	@Override
	public boolean pan(float arg0, float arg1, float arg2, float arg3) {
		return false;
	}

	@Override
	public boolean panStop(float arg0, float arg1, int arg2, int arg3) {
		return false;
	}

	@Override
	public boolean zoom(float arg0, float arg1) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 arg0, Vector2 arg1, Vector2 arg2, Vector2 arg3) {
		return false;
	}

	@Override
	public void pinchStop() {
	}

	@Override
	public boolean touchDragged(int x, int y, int arg2) {
		// Only reacts after an accepted touchDown.
		if (dragging) {
			aiming = true;
			Vector2 dragCurrent = new Vector2(dragStart);
			dragCurrent.add(x, -y);
			Vector2 dragDelta = new Vector2(dragStart);
			dragDelta.add(x, -y);
			// Normalised and capped at length 1, so the aim half-length setAimLength receives runs
			// from 2 up to 4.
			dragDelta.scl(1f / halfScreenHeight);
			dragDelta.limit(1f);
			setAimLength(dragDelta.len() * 2f + 2f);
			dragSprite = new Sprite(Assets.arrowTexture);
			// Colour shifts from green at no pull to red at full pull.
			dragSprite.setColor(dragDelta.len(), 1f - dragDelta.len(), 0f, 1f);
			barRenderer.set(dragSprite);
			// angle() is in degrees; the extra quarter turn is added because the bar box is long
			// along its local y axis. Scaling does not change the angle, so the unscaled vector is
			// used.
			aimBody.setTransform(playerBody.getPosition(), dragCurrent.angle() * MathUtils.degreesToRadians
			        + MathUtils.PI / 2);
			return true;
		} else {
			return false;
		}

	}

	@Override
	public boolean touchUp(int x, int y, int arg2, int arg3) {
		if (dragging) {
			// Example with halfScreenHeight 240: dragging 120 px left and 240 px down gives (-120,
			// -240), scaled to (-0.5, -1), limited to about (-0.447, -0.894), so the force is
			// about (1118, 2236): up and right, opposite the drag.
			dragStart.add(x, -y);
			dragStart.scl(1f / halfScreenHeight);
			dragStart.limit(1f);
			playerBody.applyForceToCenter(-dragStart.x * 2500f, -dragStart.y * 2500f, true);
			playerAnimator.setState("jump");
			dragging = false;
			aiming = false;
			sfx.playJump(game.gameState.getPlayer());
		} else {
			return false;
		}
		return true;
	}

	public void setAimLength(float length) {
		// Replaces the bar's first fixture with a box 1 wide and 2 * length long, since setAsBox
		// takes half extents.
		aimBody.destroyFixture(aimBody.getFixtureList().first());
		FixtureDef aimFixtureDef = new FixtureDef();
		PolygonShape aimShape = new PolygonShape();
		aimShape.setAsBox(0.5f, length);
		aimFixtureDef.shape = aimShape;
		// Player mask is only 0x0002 and platform mask only 0x0004, so this category collides with
		// neither.
		aimFixtureDef.filter.categoryBits = 0x0008;
		aimBody.createFixture(aimFixtureDef);
		aimShape.dispose();

	}

	/**
	 * Kinematic so gravity does not move it; it is repositioned onto the player by touchDragged.
	 */
	private void createAimBody() {
		BodyDef aimBodyDef = new BodyDef();
		FixtureDef aimFixtureDef = new FixtureDef();
		PolygonShape aimShape = new PolygonShape();
		aimBodyDef.position.set(SLIDE_STOP_X, 0);
		aimBodyDef.type = BodyType.KinematicBody;
		aimBodyDef.linearVelocity.set(0, 0);

		aimBody = world.createBody(aimBodyDef);
		aimShape.setAsBox(.5f, 2f);
		aimFixtureDef.shape = aimShape;
		aimFixtureDef.filter.categoryBits = 0x0008;
		aimBody.createFixture(aimFixtureDef);
		aimShape.dispose();
		barRenderer = new Box2DSprite(Assets.arrowTexture);
		// Box2DSprite.draw in update finds the bar through this user data.
		aimBody.setUserData(barRenderer);

	}

	private void createPlayer() {
		// Create our body definition
		BodyDef bodyDef = new BodyDef();
		FixtureDef fixtureDef = new FixtureDef();
		bodyDef.position.set(SLIDE_STOP_X, 0);
		bodyDef.type = BodyType.DynamicBody;
		bodyDef.linearVelocity.set(0, 0);
		playerBody = world.createBody(bodyDef);
		// Create a circle shape and set its radius to 1
		CircleShape circle = new CircleShape();
		circle.setRadius(1.0f);
		// Create a fixture definition to apply our shape to
		fixtureDef.shape = circle;
		fixtureDef.density = 0.7f;
		// Friction is chosen per character.
		fixtureDef.friction = GameConstants.SPEED_MULTIPLIERS.get(game.gameState.getPlayer());
		fixtureDef.restitution = 0f;
		// Category 0x0004 with mask 0x0002 makes the player collide only with platforms, whose
		// category is 0x0002 and mask 0x0004.
		fixtureDef.filter.categoryBits = 0x0004;
		fixtureDef.filter.maskBits = 0x0002;
		// Create our fixture and attach it to the body
		Fixture playerFixture = playerBody.createFixture(fixtureDef);
		playerFixture.setUserData("player");
		circle.dispose();
		// Passed the view's half-width and half-height as positive numbers.
		playerAnimator = new Player(game.gameState.getPlayer(), playerBody, -worldLeft, -worldBottom);
	}

	private Body createFirstPlatform() {
		// Create our body definition
		BodyDef bodyDef = new BodyDef();
		FixtureDef fixtureDef = new FixtureDef();
		PolygonShape shape = new PolygonShape();
		// Box centre at worldBottom + 0.9 with half-height 1, so it spans worldBottom - 0.1 to
		// worldBottom + 1.9. Its fixture gets no user data, so it never triggers landingPending.
		bodyDef.position.set(SLIDE_STOP_X, worldBottom + 1 - 0.1f);
		bodyDef.type = BodyType.KinematicBody;
		Body body = world.createBody(bodyDef);

		shape.setAsBox(1, 1);
		fixtureDef.shape = shape;
		fixtureDef.filter.categoryBits = 0x0002;
		fixtureDef.filter.maskBits = 0x0004;
		// Create our fixture and attach it to the body

		body.createFixture(fixtureDef);
		shape.dispose();
		lastPlatformX = SLIDE_STOP_X;
		lastPlatformWidth = 1;
		platforms.add(new TextureBodySprite(body, 2, 2, platformTexture));
		return body;

	}

	private Body createRandomPlatform() {
		// Create our body definition
		BodyDef bodyDef = new BodyDef();
		FixtureDef fixtureDef = new FixtureDef();
		PolygonShape shape = new PolygonShape();
		Body body;

		// w is a half-width in [1.5, 3) and h a half-height in [0.5, 3).
		float w = random.nextFloat() * 1.5f + 1.5f;
		float h = random.nextFloat() * 2.5f + 0.5f;
		float x, gx;
		// gx is the nearest centre that leaves a 0.1 gap between edges; x is uniform between gx
		// and 10 - w - 0.1, keeping the right edge 0.1 inside the view edge at x = 10. Example:
		// lastPlatformX -7, lastPlatformWidth 1, w 2 gives x in [-3.9, 7.9).
		gx = lastPlatformX + lastPlatformWidth + w + 0.1f;
		x = (10 - w - 0.1f - gx) * random.nextFloat() + gx;
		lastPlatformWidth = w;
		lastPlatformHalfWidth = w;
		bodyDef.position.set(x, worldBottom + h - 0.1f);
		bodyDef.type = BodyType.KinematicBody;
		body = world.createBody(bodyDef);

		shape.setAsBox(w, h);
		fixtureDef.shape = shape;
		fixtureDef.filter.categoryBits = 0x0002;
		fixtureDef.filter.maskBits = 0x0004;
		// Create our fixture and attach it to the body

		Fixture fixture = body.createFixture(fixtureDef);
		fixture.setUserData("p2");
		shape.dispose();
		platforms.add(new TextureBodySprite(body, w * 2, h * 2, platformTexture));
		return body;

	}

	private Body createNextPlatform() {
		// Create our body definition

		BodyDef bodyDef = new BodyDef();
		FixtureDef fixtureDef = new FixtureDef();
		PolygonShape shape = new PolygonShape();
		Body body;

		float w = random.nextFloat() * 1.5f + 1.5f;
		float h = random.nextFloat() * 2.5f + 0.5f;
		float x, gx;
		// Same placement rule as createRandomPlatform with an extra 0.5 gap; the result is only
		// the slide target, not the spawn point.
		gx = lastPlatformX + lastPlatformWidth + w + 0.1f + 0.5f;
		x = (10 - w - 0.1f - gx) * random.nextFloat() + gx;
		nextPlatformX = x;
		lastPlatformHalfWidth = w;
		lastPlatformWidth = w;
		// the platform starts off screen to the right and slides in to nextPlatformX
		bodyDef.position.set(10 + w + 0.1f, worldBottom + h - 0.1f);
		bodyDef.type = BodyType.KinematicBody;
		body = world.createBody(bodyDef);

		shape.setAsBox(w, h);
		fixtureDef.shape = shape;
		fixtureDef.filter.categoryBits = 0x0002;
		fixtureDef.filter.maskBits = 0x0004;
		// Create our fixture and attach it to the body

		Fixture fixture = body.createFixture(fixtureDef);
		fixture.setUserData("p2");
		shape.dispose();
		platforms.add(new TextureBodySprite(body, w * 2, h * 2, platformTexture));
		return body;

	}

	/**
	 * Also called from beginContact, so dust can spawn within a step as well as each frame; it
	 * spawns only while grounded and moving faster than 1 unit per second, at every contact point
	 * of every world contact.
	 */
	final void checkContacts() {
		if (grounded && playerBody.getLinearVelocity().len() > 1) {
			for (Contact contact : world.getContactList()) {
				for (int i = 0; i < contact.getWorldManifold().getNumberOfContactPoints(); i++) {

					spawnDust(contact.getWorldManifold().getPoints()[i].x,
					        contact.getWorldManifold().getPoints()[i].y);
				}

			}
		}
	}

	private void createBackground() {
		TextureAtlas backgroundAtlas = Assets.randomBackgroundAtlas();

		ParallaxLayer layerBackground = new ParallaxLayer(backgroundAtlas
		        .findRegion("sky"), 800f,
		        new Vector2(0, 0), Utils.WH.width);
		// Offsets of -240 and -400 are half of the 480 by 800 background camera, aligning layers
		// to its bottom-left corner.
		layerBackground.setOffsetY(-240f);
		layerBackground.setOffsetX(-400f);

		ParallaxLayer layerNear1 = new ParallaxLayer(backgroundAtlas
		        .findRegion("clouds1"), 800f,
		        new Vector2(1, 0), Utils.WH.width);
		layerNear1.setOffsetY(-240f);

		ParallaxLayer layerNear2 = new ParallaxLayer(backgroundAtlas
		        .findRegion("clouds2"), 800f,
		        new Vector2(2, 0), Utils.WH.width);
		layerNear2.setOffsetY(-240f);

		ParallaxLayer layerNear3 = new ParallaxLayer(backgroundAtlas
		        .findRegion("clouds3"), 800f,
		        new Vector2(3, 0), Utils.WH.width);
		layerNear3.setOffsetY(-240f);

		parallaxBackground = new ParallaxGroup();
		parallaxBackground.add(layerBackground, layerNear1, layerNear2, layerNear3);
	}

	public void spawnDust(float x, float y) {

		// Effects obtained here go into dustEffects so update can free them to the pool when
		// complete or during a slide.
		PooledEffect effect = dustPool.obtain();
		effect.setPosition(x, y);
		dustEffects.add(effect);
	}

	public void registerContactListener() {

		world.setContactListener(new PlayContactListener(this));
	}

	@Override
	public void dispose() {
		System.out.println(" dispose playgame...");
		// Disposing the world also destroys every body and fixture created in it.
		world.dispose();
		stage.dispose();
		debugRenderer.dispose();
		dustEffect.dispose();

	}

}
